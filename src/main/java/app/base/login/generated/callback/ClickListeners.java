package app.base.login.generated.callback;

/**
 * Click callback of the generated bindings: forwards a click to the binding with its source id.
 */
public final class ClickListeners implements android.view.View.OnClickListener {
    final ClickHandler mListener;
    final int mSourceId;

    public ClickListeners(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface ClickHandler {
        void onClick(int sourceId, android.view.View callbackArg_0);
    }
}
