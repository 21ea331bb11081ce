/*
 * Abstract binding for person_item_award. It exposes the layout's eight text views and one plain
 * view as final fields, holds the bindable award entity, and provides inflate and bind factories
 * keyed to that layout. The subclass passes the views into the constructor and implements setAward
 * to push the award into them.
 */
package cn.seldenor.lpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.lpublic.R;
import cn.seldenor.lpublic.data.entry.data.person.AwardItemEntity;

public abstract class PersonItemAwardBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView explainText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView awardTimeText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleNameText;

  @NonNull
  public final TextView viewDetailsText;

  /**
   * The only member that is a plain View rather than a TextView.
   */
  @NonNull
  public final View topView;

  /**
   * Read by getAward and written by the subclass's setAward; it stays null until an award is set.
   */
  @Bindable
  public AwardItemEntity mAward;

  /**
   * Each view argument is stored in the field of the same name. The concrete subclass decides
   * which inflated view goes to which parameter, so argument order must match this list.
   */
  public PersonItemAwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionText, TextView explainText, TextView statusText, TextView awardTimeText,
      TextView timeText, TextView titleText, TextView titleNameText, TextView viewDetailsText,
      View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.explainText = explainText;
    this.statusText = statusText;
    this.awardTimeText = awardTimeText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.titleNameText = titleNameText;
    this.viewDetailsText = viewDetailsText;
    this.topView = topView;
  }

  public abstract void setAward(@Nullable AwardItemEntity award);

  @Nullable
  public AwardItemEntity getAward() {
    return mAward;
  }

  @NonNull
  public static PersonItemAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app's default binding component and delegates to the deprecated overload, which
    // performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonItemAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every attached inflate path ends here with the person_item_award layout id.
    return ViewDataBinding.<PersonItemAwardBinding>inflateInternal(inflater, R.layout.person_item_award, root, attachToRoot, component);
  }

  @NonNull
  public static PersonItemAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonItemAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<PersonItemAwardBinding>inflateInternal(inflater, R.layout.person_item_award, null, false, component);
  }

  public static PersonItemAwardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonItemAwardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that was inflated from person_item_award.
    return (PersonItemAwardBinding)bind(component, view, R.layout.person_item_award);
  }
}
