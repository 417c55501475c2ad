/*
 * Robolectric test of the box owner's user management: it opens a box's administration, checks the
 * user list, turns on a shared user's setting right through the rights dialog, and then unbinds
 * that user. Two helpers find a right's checkbox by its label in the open dialog and open a user
 * row's menu by phone number. A finally block posts a fixed role for the shared user to the server
 * whether or not the rights assertions pass.
 */
package com.valnenex.yooyoodayztwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J29: the box owner manages the users of a box (BoxManagerActivity): their rights, unbinding them. */
@RunWith(RobolectricTestRunner.class)
public class BoxUsersTest {
    /**
     * Finds the label in the latest dialog through BoxAdminTest.inDialog, goes up to its parent
     * row and returns that row's cb_select checkbox, so each right is addressed by its visible
     * label.
     */
    private static CompoundButton right(String name) {
        return (CompoundButton) ((android.view.View) BoxAdminTest.inDialog(name).getParent()).findViewById(R.id.cb_select);
    }

    /**
     * Clicks user_unbind on the bind_userlist row whose text holds the phone number; for a row
     * that has a menu, this opens it as a dialog.
     */
    private static void menuOf(Activity m, String phone) {
        Screen.click(Screen.row(m, "bind_userlist", phone), "user_unbind");
    }

    @Test
    public void ownerChangesASharedUsersRightsThenUnbindsHim() throws Exception {
        Activity a = BoxAdminTest.admin("一楼配电箱");
        Screen.click(a, "device_admin");
        Activity m = Screen.next(a);
        Screen.idle(3000);
        RecyclerView list = (RecyclerView) Screen.find(m, "bind_userlist");
        // Two bound users: the owner, whose row has no menu, and the shared user.
        assertEquals(2, list.getAdapter().getItemCount());
        // Remembered so the check below can show that clicking the owner's row opened no new
        // dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        menuOf(m, "13800000001");
        assertSame("the owner's own row has no menu", before, ShadowDialog.getLatestDialog());
        try {
            menuOf(m, "13800000002");
            Screen.clickInDialog("权限管理");
            assertTrue(right("控制权限").isChecked() && !right("设置权限").isChecked());
            right("设置权限").performClick();
            Screen.clickInDialog("提交");
            assertEquals("权限修改成功", Screen.toast());
            menuOf(m, "13800000002");
            Screen.clickInDialog("权限管理");
            assertTrue(right("控制权限").isChecked() && right("设置权限").isChecked());
            Screen.clickInDialog("取消");
        } finally {
            BoxAdminTest.post("/setDeviceRole", "deviceName=A1B2C3D4E5F6&phone=13800000002&roleNum=1");
        }
        menuOf(m, "13800000002");
        Screen.clickInDialog("解绑绑定关系");
        Screen.clickInDialog("确定");
        // The unbound user's row goes at once, and the refresh below proves the server's list also
        // dropped him.
        assertEquals(1, list.getAdapter().getItemCount());
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) Screen.find(m, "refreshLayout")).autoRefresh();
        Screen.idle(3000);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
