/*
 * Tests the staff recycling screens under Robolectric: the door recovery form from order choice
 * through card scan, category weights and photos to submit; its refusals; the QR scanner on its
 * own; and binding a scanned card to a phone number. Each test starts signed in as staff01, with
 * the permissions granted by grant. Helpers answer the screens the app starts. pickOrder answers
 * the order list, scan gives the scanner a generated QR picture, and answerPicker returns a
 * written photo file to the image picker. returnResult hands a finished screen's result back to
 * the screen that started it. click idles the main looper so posted work runs before the next
 * assertion.
 */
package com.alvebex.hongtaistaff;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvebex.hongtaistaff.activity.FindScanActivity;
import com.alvebex.hongtaistaff.activity.main.DoorRecoveryActivity;
import com.alvebex.hongtaistaff.activity.main.ResidentCardBindingActivity;
import com.alvebex.hongtaistaff.activity.mine.DoneActivity;
import com.alvebex.hongtaistaff.activity.mine.OrderDoneActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.yuyh.library.imgsel.ui.ISListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Door-to-door recycling, the QR scanner and card binding (staff). */
public class RecyclingTest extends AppTest {

    @Before
    public void grant() {
        shadowOf(App.get()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        signIn("staff01", "123456");
    }

    @Test
    public void recyclingFromOrderPickToRecord() throws Exception {
        // A GPS location carrying a poiName extra is pushed into the location manager before the
        // form starts, and the form is expected to show that name.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        Bundle extras = new Bundle();
        extras.putString("poiName", "建设路小区");
        fix.setExtras(extras);
        shadowOf((LocationManager) App.get().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        final DoorRecoveryActivity door = start(DoorRecoveryActivity.class);
        idle();
        assertEquals("建设路小区", text(door.findViewById(android.R.id.content), R.id.tv_location));

        pickOrder(door, "建设路88号1单元502");
        click(door, R.id.iv_scan);
        scan(door, "HT10002");
        assertEquals("HT10002", text(door.getWindow().getDecorView(), R.id.et_account));

        // Plastic gets 2000 g and a photo through request code 101; paper gets 1500 g and a photo
        // through request code 102.
        tick(door, R.id.rb_suliao, R.id.et_weight, "2000", R.id.iv_suliao, 101);
        tick(door, R.id.rb_zhizhang, R.id.et_weight_zhizhang, "1500", R.id.iv_zhizhang, 102);
        gridPhoto(door, 0);
        assertEquals(2, ((RecyclerView) door.findViewById(R.id.rv)).getAdapter().getItemCount()); // the photo and the add cell
        click(door, R.id.tv_submit);
        // plastic 2000 g x 15 + paper 1500 g x 10 points per kg
        waitForToast("回收成功，卡号HT10002获得45积分");
        assertTrue(door.isFinishing());
        // The upload keys are sorted in a TreeSet, so the comparison does not depend on the order
        // in which the parts were sent.
        Set<String> uploads = new TreeSet<>();
        for (String key : server.uploads()) if (key.startsWith("receive/2/")) uploads.add(key);
        assertEquals("[receive/2/image[], receive/2/image_3, receive/2/image_9]", uploads.toString());

        final DoneActivity done = start(DoneActivity.class);
        // The record screen's total of 45 is waited for. The lines below split it: 2000 g gives 30
        // and 1500 g gives 15.
        waitFor(() -> find(done.getWindow().getDecorView(), "45分") != null);
        assertNotNull(find(done.getWindow().getDecorView(), "重量2000g，获得积分30分"));
        assertNotNull(find(done.getWindow().getDecorView(), "重量1500g，获得积分15分"));
        final ListView orders = start(OrderDoneActivity.class).findViewById(R.id.list_message);
        waitFor(() -> orders.getAdapter() != null);
        assertEquals(2, orders.getCount());   // the collected order left the own orders

        signIn("merchant01", "123456");   // the card had 45 points: asking for more shows its balance
        // HT10002 had 45 points in MerchantTest and gained 45 here, so a request for 1000 is
        // refused with a remaining balance of 90.
        assertEquals("卡内积分不足，剩余90分", App.get().getHttpService()
                .jf_scan(App.get().getUid(), App.get().getOpen_id(), "HT10002", "米", "1000").blockingFirst().getMessage());
    }

    @Test
    public void recyclingFormRefusesIncompleteEntries() throws Exception {
        DoorRecoveryActivity door = start(DoorRecoveryActivity.class);
        // The checks run in a fixed order: order first, then plastic weight, then plastic photo.
        click(door, R.id.tv_submit);
        assertEquals("请选择订单", ShadowToast.getTextOfLatestToast());
        pickOrder(door, "幸福路12号3栋201");
        click(door, R.id.rb_suliao);
        click(door, R.id.tv_submit);
        assertEquals("请输入塑料重量", ShadowToast.getTextOfLatestToast());
        ((EditText) door.findViewById(R.id.et_weight)).setText("800");
        click(door, R.id.tv_submit);
        assertEquals("请上传塑料垃圾照片", ShadowToast.getTextOfLatestToast());

        // after a category photo the grid's add cell still opens the picker for the grid (code 1)
        tick(door, R.id.rb_zhizhang, R.id.et_weight_zhizhang, "500", R.id.iv_zhizhang, 102);
        gridPhoto(door, 0);
        click(door, R.id.tv_submit);
        assertEquals("请上传塑料垃圾照片", ShadowToast.getTextOfLatestToast());
        // a refused submit leaves the grid's photo to be deleted as it was added
        cell(door, 0).findViewById(R.id.imageView3).performClick();
        // Only the add cell is left.
        assertEquals(1, ((RecyclerView) door.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void scannerRetriesWithoutCodeAndCancels() {
        FindScanActivity scanner = start(FindScanActivity.class);
        // Starting the scanner opens the camera at once.
        Intent camera = shadowOf(scanner).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap blank = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        // A blank white picture holds no QR code, so the scanner shows a toast and opens the
        // camera again instead of finishing.
        shadowOf(scanner).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", blank));
        assertEquals("未识别到二维码，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(scanner).getNextStartedActivity().getAction());
        // Cancelling the camera closes the scanner with no result intent.
        shadowOf(scanner).receiveResult(camera, Activity.RESULT_CANCELED, null);
        assertTrue(scanner.isFinishing());
        assertNull(shadowOf(scanner).getResultIntent());
    }

    @Test
    public void bindingScannedCardToPhone() throws Exception {
        ResidentCardBindingActivity binding = start(ResidentCardBindingActivity.class);
        click(binding, R.id.iv_scan);
        scan(binding, "HT10004");
        assertEquals("HT10004", text(binding.getWindow().getDecorView(), R.id.tv_card));
        ((EditText) binding.findViewById(R.id.et_phone)).setText("13700000005");
        click(binding, R.id.tv_submit);
        waitForToast("绑定成功");
        // A successful binding clears the card field for the next card.
        assertEquals("", text(binding.getWindow().getDecorView(), R.id.tv_card));

        click(binding, R.id.iv_scan);
        // Binding the same card to a second number is refused.
        scan(binding, "HT10004");
        ((EditText) binding.findViewById(R.id.et_phone)).setText("13700000009");
        click(binding, R.id.tv_submit);
        waitForToast("该卡已绑定手机号");
    }

    @Test
    public void bindingRefusesEmptyFieldsAndBadNumbers() throws Exception {
        ResidentCardBindingActivity binding = start(ResidentCardBindingActivity.class);
        click(binding, R.id.tv_submit);
        assertEquals("请扫描卡片上二维码", ShadowToast.getTextOfLatestToast());
        click(binding, R.id.iv_scan);
        scan(binding, "HT10003");
        click(binding, R.id.tv_submit);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        EditText phone = binding.findViewById(R.id.et_phone);
        // Seven digits are refused as a bad format, and this toast is waited for rather than read
        // at once.
        phone.setText("1370000");
        click(binding, R.id.tv_submit);
        waitForToast("手机号格式不正确");
        // 13800000001 is already bound to another card.
        phone.setText("13800000001");
        click(binding, R.id.tv_submit);
        waitForToast("该手机号已绑定其他卡");
    }

    /** Opens the own-order picker from the form and taps the order at that address. */
    private void pickOrder(Activity door, String address) throws Exception {
        click(door, R.id.ll_order_id);
        final OrderDoneActivity picker = next(door, OrderDoneActivity.class);
        final ListView list = picker.findViewById(R.id.list_message);
        waitFor(() -> list.getAdapter() != null && list.getCount() > 0);
        // Rows are built straight from the adapter without a layout. Every row whose address ends
        // with the given text is clicked, with its position passed as the id.
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (text(row, R.id.tv_order_address).endsWith(address)) list.performItemClick(row, i, i);
        }
        // Choosing an order must close the picker, and its result is then delivered to the form.
        assertTrue(picker.isFinishing());
        returnResult(door, picker);
        assertTrue(text(door.getWindow().getDecorView(), R.id.tv_order_id).endsWith(address));
    }

    /** Ticks a category, types its weight and gives it a photo through the picker; waits for the preview. */
    private void tick(Activity door, int box, int weight, String grams, int photo, int requestCode) throws Exception {
        click(door, box);
        ((EditText) door.findViewById(weight)).setText(grams);
        final ImageView preview = door.findViewById(photo);
        final Object placeholder = preview.getDrawable();
        click(door, photo);
        // answerPicker asserts the request code, so a tap on the wrong photo view fails here.
        answerPicker(door, requestCode);
        // Waits until the preview's drawable differs from the layout's own drawable, which shows
        // the picked file was loaded.
        waitFor(() -> preview.getDrawable() != null && preview.getDrawable() != placeholder);
    }

    /** Adds a photo through the grid's add cell at the position; waits until its compression has ended. */
    private void gridPhoto(Activity door, int position) throws Exception {
        // In the cell at that position, ll_pic_2 is the add control, and the picker it opens uses
        // request code 1.
        cell(door, position).findViewById(R.id.ll_pic_2).performClick();
        idle();
        answerPicker(door, 1);
        // The wait ends once no thread named Luban is alive. idle then runs any main-thread work
        // queued in the meantime.
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> "Luban".equals(t.getName())));
        idle();
    }

    /** Answers the picker that the screen opened for the request code with a new photo. */
    private static void answerPicker(Activity door, int requestCode) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(door).getNextStartedActivityForResult();
        assertEquals(ISListActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(requestCode, request.requestCode);
        // The file name includes the request code, so each category's photo is a separate file.
        File file = new File(door.getExternalFilesDir(null), "photo" + requestCode + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picker answers RESULT_OK with the path as a one-item string list under result.
        shadowOf(door).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("result", new ArrayList<>(Collections.singletonList(file.getPath()))));
    }

    /** The grid's cell at the position, after a layout pass binds the grid's latest list. */
    private static View cell(Activity door, int position) {
        View root = door.getWindow().getDecorView();
        // Holders exist only after a layout pass. Without it, findViewHolderForAdapterPosition
        // returns null and reading itemView throws.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return ((RecyclerView) door.findViewById(R.id.rv)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The app's scanner, answered by a camera picture of a QR code holding the text. */
    private void scan(Activity from, String text) throws Exception {
        FindScanActivity scanner = next(from, FindScanActivity.class);
        Intent camera = shadowOf(scanner).getNextStartedActivity();
        // Encodes the text as a 200 by 200 QR matrix and paints each module black or white, pixel
        // by pixel, into a bitmap that is returned as the camera's data extra.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++)
            for (int x = 0; x < 200; x++) bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        shadowOf(scanner).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", bitmap));
        // A readable code must close the scanner with result code 1, the same code that deduct in
        // MerchantTest supplies.
        assertTrue(scanner.isFinishing());
        assertEquals(1, shadowOf(scanner).getResultCode());
        returnResult(from, scanner);
    }

    private static void returnResult(Activity to, Activity from) {
        // The finished screen's own start intent serves as the request, and its result code and
        // result intent are passed on unchanged.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth first and returns the first TextView whose text matches exactly, or null if
     * there is none. contentEquals compares whatever CharSequence type the view holds.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
