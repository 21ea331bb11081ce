package androidx.databinding;

import java.util.Collections;
import java.util.List;

/**
 * The app's merged mapper, which the data-binding build step generates in the app: it starts the
 * mapper chain at the app module's own mapper, whose dependencies name every module's mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.singletonList(new cn.seldenor.kuaichedaijia.driver.DataBinderMapperImpl());
    }
}
