package cn.seldenor.lbaidu;

import androidx.databinding.DataBinderMapper;

/**
 * The data-binding mapper of the map module (cn.seldenor.lbaidu), which the modules' mappers name as
 * a dependency: none of its layouts is in this source, so it binds none.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
