package com.bellano.module_person;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bellano.module_person.databinding.PersonFragmentCancellationBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentClauseBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentDeclarationHealthInformationBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentRecommBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentRecommRecordBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentServicepointsBindingImpl;
import com.bellano.module_person.databinding.PersonItemRecommendBindingImpl;
import com.bellano.module_person.databinding.PersonOrderGuideBindingImpl;

/**
 * The personal centre's layouts in the build, as its DataBinderMapperImpl binds them. That mapper names
 * every layout of the module, most of whose pages are not in the build yet; this one goes once it compiles.
 */
public class PersonBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.person_order_guide && "layout/person_order_guide_0".equals(tag)) {
            return new PersonOrderGuideBindingImpl(component, view);
        }
        if (layoutId == R.layout.person_fragment_servicepoints && "layout/person_fragment_servicepoints_0".equals(tag)) {
            return new PersonFragmentServicepointsBindingImpl(component, view);
        }
        if (layoutId == R.layout.person_fragment_declaration_health_information
                && "layout/person_fragment_declaration_health_information_0".equals(tag)) {
            return new PersonFragmentDeclarationHealthInformationBindingImpl(component, view);
        }
        if (layoutId == R.layout.person_fragment_clause && "layout/person_fragment_clause_0".equals(tag)) {
            return new PersonFragmentClauseBindingImpl(component, view);
        }
        if (layoutId == R.layout.person_fragment_cancellation && "layout/person_fragment_cancellation_0".equals(tag)) {
            return new PersonFragmentCancellationBindingImpl(component, view);
        }
        if (layoutId == R.layout.person_fragment_recomm && "layout/person_fragment_recomm_0".equals(tag)) {
            return new PersonFragmentRecommBindingImpl(component, view);
        }
        if (layoutId == R.layout.person_fragment_recomm_record && "layout/person_fragment_recomm_record_0".equals(tag)) {
            return new PersonFragmentRecommRecordBindingImpl(component, view);
        }
        if (layoutId == R.layout.person_item_recommend && "layout/person_item_recommend_0".equals(tag)) {
            return new PersonItemRecommendBindingImpl(component, view);
        }
        return null;
    }
}
