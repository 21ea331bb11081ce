package app.module.order.generated.callback;

/**
 * Click callback of the generated bindings: forwards a click to the binding with its source id.
 */
public final class ClickCallback implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public ClickCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener.onCallbackClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void onCallbackClick(int sourceId, android.view.View callbackView);
    }
}
