// Stand-in for com.wynsbin.vciv.DataBinderMapperImpl, the data-binding mapper of the VerificationCodeInputView library
// (not served), which the mlogin and lpublic mappers name as a dependency: none of its layouts is used here.
package com.wynsbin.vciv;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
