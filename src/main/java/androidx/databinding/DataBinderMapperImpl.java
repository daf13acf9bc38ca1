package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it joins the mappers of the app's packages, each of which
 * binds its own layouts and brings in the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ixnetor.community.DataBinderMapperImpl());
        addMapper(new com.ixnetor.common.DataBinderMapperImpl());
        addMapper(new com.ixnetor.community.biz_rank_list.DataBinderMapperImpl());
        addMapper(new com.ixnetor.medal.mvp.DataBinderMapperImpl());
        addMapper(new com.ixtevo.biz_turntable.DataBinderMapperImpl());
        addMapper(new com.ixtevo.main.DataBinderMapperImpl());
        addMapper(new com.ixtevo.post.DataBinderMapperImpl());
        addMapper(new com.ixtevo.webview.DataBinderMapperImpl());
        addMapper(new com.ixtevo.zone.DataBinderMapperImpl());
    }
}
