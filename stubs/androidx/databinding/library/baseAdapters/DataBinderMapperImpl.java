// Stand-in for androidx.databinding.library.baseAdapters.DataBinderMapperImpl (databinding-adapters): the adapters' mapper, which binds no layout.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
