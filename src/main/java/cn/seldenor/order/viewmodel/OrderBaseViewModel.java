/*
 * Gives the order view models one base over BaseViewModel with OrderViewModel as repository,
 * exposing the shared title field, the single event LiveData and the repository under several
 * getter names. Every click hook forwards its code to the repository's onClickView and returns its
 * answer. The subclasses here call the super hook first and post their own event only when it
 * returns true. The hooks are separate methods, so a subclass that overrides one name gets no
 * events from clicks routed through another.
 */
package cn.seldenor.order.viewmodel;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import app.driver.order.OrderViewModel;
import cn.seldenor.lpublic.base.BaseViewModel;

/**
 * Base of the order module's view models, on the order repository (OrderViewModel), under the
 * names its view models use: the screen's title (order_layout_top), the one event LiveData and
 * the message LiveData of BaseViewModel, and the click hooks, each taking one click in 800 ms.
 */
public class OrderBaseViewModel extends BaseViewModel<OrderViewModel> {

    /**
     * Subclasses set it from a string resource in their init blocks; GpsTipModel reuses it as its
     * second button's text.
     */
    private final ObservableField<String> title = new ObservableField<>();

    @NonNull
    @Override
    public Class<OrderViewModel> getRepositoryClass() {
        return OrderViewModel.class;
    }

    @NonNull
    public ObservableField<String> getTitle() {
        return title;
    }

    /**
     * Returns the same field as getTitle, so setting either changes both.
     */
    @NonNull
    public ObservableField<String> getOrderStrokeInfoText() {
        return title;
    }

    @NonNull
    public MutableLiveData<Integer> getEventCode() {
        return getEvent();
    }

    @NonNull
    public MutableLiveData<Integer> getActionEvent() {
        return getEvent();
    }

    @NonNull
    public MutableLiveData<Integer> getViewEvent() {
        return getEvent();
    }

    /**
     * Returns the event LiveData of Integer codes; string messages come from getErrorField.
     */
    @NonNull
    public MutableLiveData<Integer> getMessageLiveData() {
        return getEvent();
    }

    @NonNull
    public MutableLiveData<Integer> getStatusCodeField() {
        return getEvent();
    }

    @NonNull
    public MutableLiveData<String> getErrorField() {
        return getErrorLiveData();
    }

    @NonNull
    public OrderViewModel getOrderModel() {
        return getRepository();
    }

    @NonNull
    public OrderViewModel getOrderRepository() {
        return getRepository();
    }

    @NonNull
    public OrderViewModel getOrderViewModel() {
        return getRepository();
    }

    @NonNull
    public OrderViewModel getOrderApi() {
        return getRepository();
    }

    public boolean handleCode(int code) {
        return getRepository().onClickView(code);
    }

    public boolean handleEvent(int code) {
        return getRepository().onClickView(code);
    }

    public boolean checkOrderStatus(int code) {
        return getRepository().onClickView(code);
    }

    public boolean onViewClick(int code) {
        return getRepository().onClickView(code);
    }

    public boolean onClickTag(int code) {
        return getRepository().onClickView(code);
    }

    public boolean onClickView(int code) {
        return getRepository().onClickView(code);
    }

    public boolean performAction(int code) {
        return getRepository().onClickView(code);
    }
}
