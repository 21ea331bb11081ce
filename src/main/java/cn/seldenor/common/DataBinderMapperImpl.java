package cn.seldenor.common;

import androidx.databinding.DataBinderMapper;

/**
 * The data-binding mapper of the common module (cn.seldenor.common), which the modules' mappers name
 * as a dependency: none of its layouts is in this source, so it binds none.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
