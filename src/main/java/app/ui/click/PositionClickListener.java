package app.ui.click;

/**
 * Click callback of the generated bindings: forwards a click to the binding with its position.
 */
public final class PositionClickListener implements android.view.View.OnClickListener {
    final ItemClickCallback mListener;
    final int mPosition;

    public PositionClickListener(ItemClickCallback listener, int position) {
        mListener = listener;
        mPosition = position;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener.onItemClick(mPosition, callbackArg_0);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, android.view.View callbackArg_0);
    }
}
