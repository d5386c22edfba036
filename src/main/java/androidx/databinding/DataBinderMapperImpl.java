package androidx.databinding;

/**
 * DataBindingUtil does "new DataBinderMapperImpl()" in this package. Data binding's compiler
 * generates this class in the app; databinding-runtime does not ship it. It hands on to the app
 * module's mapper and to every library module's mapper (MergedDataBinderMapper also adds each
 * mapper's collectDependencies(), and skips a mapper class it already holds).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.evlenor.guanjia.DataBinderMapperImpl());
    addMapper(new com.evlenor.lib.core.DataBinderMapperImpl());
    addMapper(new com.evlenor.guanjia.camera.DataBinderMapperImpl());
    addMapper(new com.evlenor.guanjia.patrol.DataBinderMapperImpl());
    addMapper(new com.evlenor.guanjia.rongim.DataBinderMapperImpl());
    addMapper(new com.evlenor.guanjia.debug.DataBinderMapperImpl());
    addMapper(new com.evlenor.guanjia.reactnative.DataBinderMapperImpl());
    addMapper(new com.evlenor.guanjia.scene.DataBinderMapperImpl());
    addMapper(new com.evlenor.guanjia.feedback.DataBinderMapperImpl());
    addMapper(new com.evlenor.guanjia.settings.DataBinderMapperImpl());
    addMapper(new com.evlenor.guanjia.messagecenter.DataBinderMapperImpl());
    addMapper(new com.evlenor.guanjia.push.DataBinderMapperImpl());
  }
}
