/*
 * Lets callers read the bound record through getRecord, while setRecord is abstract, so storing a
 * record is left to a concrete subclass.
 */
package cn.seldenor.lpublic.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.lpublic.data.entry.data.main.Message;

/**
 * Base type for the activity_activity_center_item layout. Holds the bound Message.Record.
 */
public abstract class ActivityActivityCenterItemBinding extends ViewDataBinding {
  @Bindable
  protected Message.Record mRecord;

  /**
   * Passes the component, root and local-field count straight to ViewDataBinding.
   */
  protected ActivityActivityCenterItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public Message.Record getRecord() {
    return mRecord;
  }

  public abstract void setRecord(@Nullable Message.Record record);
}
