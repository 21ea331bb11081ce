/*
 * Inflates layouts from two modules through DataBindingUtil, which returns their generated Impl
 * classes only when each module's mapper is registered with the application. The second layout
 * includes one from a further module, and its view model's observable fields are checked to reach
 * the bound views of both.
 */
package cn.seldenor.substitute.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;
import cn.seldenor.apublic.cert.databinding.CertLayoutTopBindingImpl;
import cn.seldenor.substitute.cert.databinding.SubstituteCertFragmentSubstituteInfomationBindingImpl;
import cn.seldenor.substitute.cert.viewmodel.SubstituteCertInfomationVModel;
import com.bellano.module_person.databinding.PersonFragmentWalletBindingImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The modules' generated mappers, reached through DataBindingUtil as the app inflates a layout. */
@RunWith(RobolectricTestRunner.class)
public class ModuleMappersTest {

    @Test
    public void eachModulesMapperBindsItsLayoutAndAnIncludedOneOfAnotherModule() {
        LayoutInflater inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext());
        // The Impl class check shows the module's own mapper produced the binding.
        assertTrue(DataBindingUtil.inflate(inflater, com.bellano.module_person.R.layout.person_fragment_wallet, null, false)
                instanceof PersonFragmentWalletBindingImpl);

        SubstituteCertFragmentSubstituteInfomationBindingImpl info =
                DataBindingUtil.inflate(inflater, R.layout.substitute_cert_fragment_substitute_infomation, null, false);
        assertTrue(info.layoutTop instanceof CertLayoutTopBindingImpl); // apublic.cert's mapper, through the include
        SubstituteCertInfomationVModel model = new SubstituteCertInfomationVModel();
        // Fields 1, 2 and 36 drive the expected state: the first view shows "36" and is visible,
        // the fourth view is selected and the third is gone.
        model.getMVFirst().set(1);
        model.getMVFifth().set(2);
        model.getMVSeventh().set(36);
        // The view model given to the outer binding must also reach the included one, as the
        // assertSame checks.
        info.setViewModel(model);
        // Applies the bindings at once; without it the views would still hold their defaults at
        // the assertions.
        info.executePendingBindings();
        assertSame(model, info.layoutTop.getViewModel());
        assertEquals("36", info.mboundView1.getText().toString());
        assertEquals(View.VISIBLE, info.mboundView1.getVisibility());
        assertTrue(info.mboundView4.isSelected());
        assertEquals(View.GONE, info.mboundView3.getVisibility());
    }
}
