package app.login.binding.generated.callback;

/**
 * Click callback of the generated bindings: forwards a click to the binding with its view id.
 */
public final class ClickListeners implements android.view.View.OnClickListener {
    final ClickHandler mListener;
    final int mViewId;

    public ClickListeners(ClickHandler listener, int viewId) {
        mListener = listener;
        mViewId = viewId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener.handleClick(mViewId, callbackArg_0);
    }

    public interface ClickHandler {
        void handleClick(int viewId, android.view.View callbackArg_0);
    }
}
