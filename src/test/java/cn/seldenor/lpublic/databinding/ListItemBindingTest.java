/*
 * Binds item beans into freshly inflated list layouts and checks the views that result. Each test
 * wraps an inflated layout in a generated binding implementation and passes the bean to
 * setVariable, using the id the bean reports itself. It then flushes the binding, either directly
 * with executePendingBindings or by idling the Robolectric main looper, and reads back each bound
 * view's text, colour and visibility. The second test also shows that a binding returns false from
 * setVariable for a bean whose id belongs to another layout.
 */
package cn.seldenor.lpublic.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import cn.seldenor.lpublic.R;
import cn.seldenor.lpublic.data.entry.data.main.Message;
import cn.seldenor.lpublic.data.entry.data.main.MessageBalance;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Item beans bound into their layouts the way a list adapter does: setVariable(bean.getvariableId(), bean). */
@RunWith(RobolectricTestRunner.class)
public class ListItemBindingTest {

    /**
     * Inflates without a parent, so the root comes back detached and the binding receives the
     * whole tree exactly as the layout builds it.
     */
    private static View inflate(int layout) {
        return LayoutInflater.from(ApplicationProvider.getApplicationContext()).inflate(layout, null);
    }

    @Test
    public void balanceRecordShowsItsTextsInTheColourAndFieldsOfItsType() {
        // This record differs from the second one in its three trailing ints (3, 1, 0 against 5,
        // 0, 1) and in its filled amount and state strings; the assertions tie those differences
        // to colour and visibility.
        MessageBalance.Record withdrawal = new MessageBalance.Record(1, "", "", "提现成功", "", "05-01 10:00", "100.00", "已到账", "05-02 09:00", 3, 1, 0, "");
        BalanceCenterItemBindingImpl item = new BalanceCenterItemBindingImpl(null, inflate(R.layout.balance_center_item));
        // Generated setVariable returns true only when the id is a variable this binding declares,
        // so this also checks that getvariableId matches the layout.
        assertTrue(item.setVariable(withdrawal.getvariableId(), withdrawal));
        // Binding work is scheduled, not immediate; executePendingBindings runs it now so the
        // reads below see bound values.
        item.executePendingBindings();
        assertEquals("05-02 09:00", item.mboundView1.getText().toString());
        assertEquals("提现成功", item.mboundView3.getText().toString());
        // getCurrentTextColor returns a full ARGB int, so the expected value includes the FF alpha
        // byte.
        assertEquals(0xFF02C800, item.mboundView3.getCurrentTextColor());
        assertEquals("100.00", item.mboundView5.getText().toString());
        assertEquals(View.VISIBLE, item.mboundView2.getVisibility()); // unread dot
        assertEquals(View.VISIBLE, item.mboundView6.getVisibility());

        MessageBalance.Record notice = new MessageBalance.Record(2, "", "", "余额变动", "", "", "", "", "05-03 08:00", 5, 0, 1, "");
        BalanceCenterItemBindingImpl read = new BalanceCenterItemBindingImpl(null, inflate(R.layout.balance_center_item));
        read.setVariable(notice.getvariableId(), notice);
        read.executePendingBindings();
        assertEquals(0xFF2A2A31, read.mboundView3.getCurrentTextColor());
        // For the second record the dot and the views at 4 and 5 are removed from layout (GONE),
        // not just hidden.
        assertEquals(View.GONE, read.mboundView2.getVisibility());
        assertEquals(View.GONE, read.mboundView4.getVisibility());
        assertEquals(View.GONE, read.mboundView5.getVisibility());
    }

    @Test
    public void activityRecordIsBoundOnTheMainLooperAndOnlyIntoItsOwnLayout() {
        Message.Record activity = new Message.Record(7, "春节活动", "", "完成10单奖励50元", "02-01 12:00", "");
        ActivityActivityCenterItemBindingImpl item = new ActivityActivityCenterItemBindingImpl(null, inflate(R.layout.activity_activity_center_item));
        assertTrue(item.setVariable(activity.getvariableId(), activity));
        // Without executePendingBindings the update is only posted, so the text is still empty at
        // this point.
        assertEquals("", item.mboundView1.getText().toString());
        // Idling the paused main looper runs the posted rebind, after which all three texts are
        // set.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("春节活动", item.mboundView1.getText().toString());
        assertEquals("完成10单奖励50元", item.mboundView2.getText().toString());
        assertEquals("02-01 12:00", item.mboundView3.getText().toString());

        BalanceCenterItemBindingImpl balance = new BalanceCenterItemBindingImpl(null, inflate(R.layout.balance_center_item));
        // The balance layout declares no variable with a Message.Record's id, so setVariable
        // reports false and binds nothing.
        assertFalse(balance.setVariable(activity.getvariableId(), activity));
    }
}
