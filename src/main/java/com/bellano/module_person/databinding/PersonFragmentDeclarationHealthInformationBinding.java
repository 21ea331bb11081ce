/*
 * Declares an abstract data-binding type for a health report form, holding fourteen final view
 * references and a bindable PersonalHealthReportVModel. A subclass passes every view into the
 * constructor at creation, and its setViewModel implementation assigns the model that getViewModel
 * returns. No listeners or texts are wired here; this class only fixes the field types and their
 * order.
 */
package com.bellano.module_person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bellano.module_person.ui.health.PersonalHealthReportVModel;

/**
 * Base type of the person_fragment_declaration_health_information layout: the answers, their texts, the health code's photo, and the view model.
 */
public abstract class PersonFragmentDeclarationHealthInformationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etTemperature;

  @NonNull
  public final android.widget.EditText etPleaseFillInYourSymptom;

  @NonNull
  public final android.widget.EditText etPleaseFillInYourContact;

  @NonNull
  public final android.widget.TextView tvUpdate;

  @NonNull
  public final android.widget.ImageView ivUpdateMa;

  @NonNull
  public final android.widget.RadioGroup radioGroupTemperature;

  @NonNull
  public final android.widget.RadioButton radioTemperatureYes;

  @NonNull
  public final android.widget.RadioButton radioTemperatureNo;

  @NonNull
  public final android.widget.RadioGroup radioGroupContact;

  @NonNull
  public final android.widget.RadioButton radioContactYes;

  @NonNull
  public final android.widget.RadioButton radioContactNo;

  @NonNull
  public final android.widget.RadioGroup radioGroupCommitment;

  @NonNull
  public final android.widget.RadioButton radioCommitmentYes;

  @NonNull
  public final android.widget.RadioButton radioCommitmentNo;

  /**
   * Null until a setViewModel implementation stores a model; getViewModel returns it as is, and
   * this class never writes it.
   */
  @Bindable
  protected PersonalHealthReportVModel mViewModel;

  /**
   * The fourteen view arguments after _localFieldCount must come in the order of the fields they
   * fill: three EditTexts, a TextView, an ImageView, then three runs of one RadioGroup followed by
   * two RadioButtons; swapping two arguments of the same type still compiles but wires the wrong
   * view.
   */
  protected PersonFragmentDeclarationHealthInformationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etTemperature, android.widget.EditText etPleaseFillInYourSymptom, android.widget.EditText etPleaseFillInYourContact, android.widget.TextView tvUpdate, android.widget.ImageView ivUpdateMa, android.widget.RadioGroup radioGroupTemperature, android.widget.RadioButton radioTemperatureYes, android.widget.RadioButton radioTemperatureNo, android.widget.RadioGroup radioGroupContact, android.widget.RadioButton radioContactYes, android.widget.RadioButton radioContactNo, android.widget.RadioGroup radioGroupCommitment, android.widget.RadioButton radioCommitmentYes, android.widget.RadioButton radioCommitmentNo) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.etTemperature = etTemperature;
    this.etPleaseFillInYourSymptom = etPleaseFillInYourSymptom;
    this.etPleaseFillInYourContact = etPleaseFillInYourContact;
    this.tvUpdate = tvUpdate;
    this.ivUpdateMa = ivUpdateMa;
    this.radioGroupTemperature = radioGroupTemperature;
    this.radioTemperatureYes = radioTemperatureYes;
    this.radioTemperatureNo = radioTemperatureNo;
    this.radioGroupContact = radioGroupContact;
    this.radioContactYes = radioContactYes;
    this.radioContactNo = radioContactNo;
    this.radioGroupCommitment = radioGroupCommitment;
    this.radioCommitmentYes = radioCommitmentYes;
    this.radioCommitmentNo = radioCommitmentNo;
  }

  /**
   * Implementations decide how storing a model marks the binding for rebinding.
   */
  public abstract void setViewModel(@Nullable PersonalHealthReportVModel viewModel);

  @Nullable
  public PersonalHealthReportVModel getViewModel() {
    return mViewModel;
  }
}
