package cn.seldenor.apublic.cert.dialog

import androidx.fragment.app.DialogFragment

/**
 * The certification module's time picker, which the mode settings keep a place for (ModelSettingActivity's
 * certTimePickerDialog fields) and never open; this source holds nothing more of it.
 */
class PublicCertTimePicker2Dialog : DialogFragment()
