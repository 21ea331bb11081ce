package cn.seldenor.order

import androidx.databinding.DataBinderMapper

// Interim form of the order module's mapper, so that the mappers that name it as a dependency (the
// personal centre's, cn.seldenor.apublic.cert's) compile: its first-commit file (DataBinderMapperImpl.java)
// comes into the build with the order pool's and the running order's bindings, and this file goes then
// (the two would declare one class twice). Until then StartBinderMapper binds the order layouts in the
// build, and this one binds none.

/** The order module's mapper (DataBinderMapperImpl.java). */
class DataBinderMapperImpl : DataBinderMapper()
