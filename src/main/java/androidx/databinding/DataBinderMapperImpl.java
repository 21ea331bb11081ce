package androidx.databinding;

import java.util.Arrays;
import java.util.List;

/**
 * The app's merged mapper, which the data-binding build step generates in the app: the mappers of
 * the app's layouts. The app module's own mapper (cn.seldenor.kuaichedaijia.driver.DataBinderMapperImpl,
 * whose dependencies name every module's mapper) comes in once all those modules compile; until then
 * StartBinderMapper binds the start screens, and the modules in the build are listed here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Arrays.asList(new cn.seldenor.kuaichedaijia.driver.StartBinderMapper(),
                new cn.seldenor.mlogin.DataBinderMapperImpl(),
                new com.bellano.module_person.DataBinderMapperImpl(),
                new cn.seldenor.apublic.cert.DataBinderMapperImpl(),
                new cn.seldenor.substitute.cert.DataBinderMapperImpl(),
                new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
