// Stand-in for pager2banner's indicator type (io.github.zguop:pager2Banner, not served): a view that
// shows which of the banner's pages is current.
package com.to.aboomy.pager2banner;

import android.view.View;

public interface Indicator {
    View getView();

    void onPageCount(int count);

    void onPageSelected(int position);
}
