/*
 * Shows a full-width card with two overlapping images, one for the booked state and one for the
 * not-booked state, and toggles device calendar reminders for the promotion's future notify events
 * when tapped. On bind it reads the first cell's calendar, loads both images, and checks the
 * calendar for existing events to set the initial state. A tap while booked deletes the events; a
 * tap while not booked asks for calendar permission and then adds them. Events whose begin time
 * has already passed are skipped everywhere. showBookedState uses the image views assigned in
 * onAsyncViewCreated, so that call must come first.
 */
package com.netease.yanxuan.tangram.templates.customviews.calendar;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.util.reminder.CalendarEventModel;
import com.netease.talnolor.httptask.home.newrecommend.BigPromotionCalendarVO;
import com.netease.talnolor.httptask.home.newrecommend.BigPromotionFloorCellVO;
import com.netease.talnolor.httptask.home.newrecommend.BigPromotionFloorVO;
import com.netease.talnolor.httptask.home.newrecommend.NotifyEvent;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.BigPromotionFloorVOViewModel;

import app.permission.CalendarPermission;

import ui.image.ImageRequestBuilder2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import permission.EmptyPermissionCallback;
import permission.PermissionRequester;

import calendar.CalendarHelper;

import app.scm.ScmTracker;

import app.util.ResourceUtil;
import util.ScreenUtils2;
import app.util.ToastUtils;

/**
 * 首页预约大促铃卡片
 */
@TangramCellParam("BigPromCalendar")
public class TangramCalendarHolder extends AsyncInflateModelView<BigPromotionFloorVOViewModel> implements View.OnClickListener {

    public TangramCalendarHolder(Context context) {
        super(context);
    }

    /**
     * The whole inflated view is the click target for booking and cancelling.
     */
    public View asyncView;
    /**
     * 是否已经预约
     */
    public boolean booked = false;
    public SimpleDraweeView bookImageView, noBookImageView;

    /**
     * Both permissions must already be granted before the calendar is checked or events are
     * deleted.
     */
    public static final String[] calendarPermissions = {
            "android.permission.READ_CALENDAR",
            "android.permission.WRITE_CALENDAR"
    };
    /**
     * 缓存viewModel
     */
    public BigPromotionFloorVOViewModel viewModel;

    /**
     * Calendar data from the first cell of the last model that got past the early returns in
     * onBindModelData. onClick reads it.
     */
    public BigPromotionCalendarVO calendar;

    @Override
    public void onBindModelData(@Nullable BigPromotionFloorVOViewModel newModel) {
        // With no model, no data or no cell, nothing changes and the previous images and booked
        // flag stay.
        if (newModel == null || newModel.getYxData() == null || newModel.getYxData().cells.size() == 0) {
            return;
        }
        viewModel = newModel;
        List<BigPromotionFloorCellVO> cells = newModel.getYxData().cells;
        calendar = cells.get(0).calendar;
        if (calendar == null) {
            return;
        }
        // Both images load at card size. Only their visibility, set by showBookedState, decides
        // which one shows.
        new ImageRequestBuilder2().setUrl(calendar.getPicUrlBefore()).setHeight(cardHeight).setWidth(cardWidth).setScaleType(ScalingUtils.ScaleType.FIT_XY).into(noBookImageView);
        new ImageRequestBuilder2().setUrl(calendar.getPicUrlAfter()).setHeight(cardHeight).setWidth(cardWidth).setScaleType(ScalingUtils.ScaleType.FIT_XY).into(bookImageView);
        List<NotifyEvent> notifyList = calendar.getNotifyList();
        // The card counts as booked only if every future event is already in the calendar. If
        // there are no future events, or the list is null, the flag stays false. For example, with
        // A in the past, B found and C missing, B gives true, C gives false and the loop stops, so
        // the result is false.
        boolean isAllBooked = false;
        for (NotifyEvent item : notifyList == null ? new ArrayList<NotifyEvent>() : notifyList) {
            if (item.getBeginTime() <= System.currentTimeMillis()) {
                continue;
            }

            isAllBooked = addCalendarEvent(getContext(), item.getTitle(), item.getContent(), item.getBeginTime(), item.getEndTime(), buildAlarmDates(item));
            if (!isAllBooked) {
                break;
            }
        }
        showBookedState(isAllBooked);
        booked = isAllBooked;
        // Bind reports true to the tracker; the click path reports false.
        ScmTracker.trackScmEvent(newModel.getYxData().nesScmExtra, true);
    }

    @Override
    public void onAsyncViewCreated(View view) {
        asyncView = view;
        asyncView.setOnClickListener(this);
        bookImageView = view.findViewById(R.id.sdv_img_book);
        // Both image views are forced to card size so they overlap exactly.
        bookImageView.getLayoutParams().width = cardWidth;
        bookImageView.getLayoutParams().height = cardHeight;
        noBookImageView = view.findViewById(R.id.sdv_img_no_book);
        noBookImageView.getLayoutParams().width = cardWidth;
        noBookImageView.getLayoutParams().height = cardHeight;
    }

    /**
     * Full screen width minus the left margin on each side.
     */
    public static final int cardWidth = ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_card_margin_left) * 2;
    /**
     * Height keeps a 64:710 ratio to the width, with float division truncated to int. For example,
     * width 1020 gives 1020/710*64 = 91.9, which becomes 91.
     */
    public static final int cardHeight = (int) (cardWidth / 710f * 64);

    @Override
    public void onClick(View v) {
        if (viewModel != null && calendar != null && calendar.getNotifyList() != null) {
            ScmTracker.trackScmEvent(viewModel.getYxData().nesScmExtra, false);
            if (booked) {
                // Starts true and stops at the first failed delete. With no future events it stays
                // true, so the card shows "cancel success" and switches to not booked.
                boolean isAllCancel = true;
                for (NotifyEvent item : calendar.getNotifyList()) {
                    if (item.getBeginTime() <= System.currentTimeMillis()) {
                        continue;
                    }

                    if (isAllCancel) {
                        isAllCancel = removeCalendarEvent(getContext(), item.getTitle(), item.getContent(), item.getBeginTime(), item.getEndTime(), buildAlarmDates(item));
                    } else {
                        break;
                    }
                }
                booked = !isAllCancel;
                if (isAllCancel) {
                    ToastUtils.showToast(R.string.cancel_success);
                } else {
                    ToastUtils.showToast(R.string.cancel_failed);
                }
                showBookedState(booked);
            } else {
                // The booked state is updated later, inside the permission callback, not here.
                addCalendarEvents(getContext(), calendar.getNotifyList());
            }
        }
    }

    @Override
    public int getMinHeightPx() {
        return cardHeight;
    }

    @Override
    public int layoutId() {
        return R.layout.item_tangram_calendar_reminder;
    }

    /**
     * Also writes booked, so the flag and the visible image always change together.
     */
    public final void showBookedState(boolean isBooked) {
        if (isBooked) {
            bookImageView.setVisibility(View.VISIBLE);
            noBookImageView.setVisibility(View.INVISIBLE);
        } else {
            bookImageView.setVisibility(View.INVISIBLE);
            noBookImageView.setVisibility(View.VISIBLE);
        }
        booked = isBooked;
    }

    /**
     * 添加提醒
     *
     * @param notifyList 新日历的提醒列表
     */
    public final void addCalendarEvents(Context context, List<NotifyEvent> notifyList) {
        // Future events are collected before any permission request.
        final List<CalendarEventModel> calendarEvents = new ArrayList<>();
        for (NotifyEvent item : notifyList) {
            if (item.getBeginTime() <= System.currentTimeMillis()) {
                continue;
            }
            CalendarEventModel calendarModel = new CalendarEventModel();
            calendarModel.content = item.getContent();
            calendarModel.title = item.getTitle();
            calendarModel.startDate = item.getBeginTime();
            calendarModel.endDate = item.getEndTime();
            calendarModel.alarmDate = buildAlarmDates(item);
            calendarEvents.add(calendarModel);
        }
        // With nothing left to remind, a toast shows and booked is cleared, but the images are not
        // switched.
        if (calendarEvents.size() == 0) {
            ToastUtils.showToast(R.string.home_act_booking_started);
            booked = false;
            return;
        }
        // context must be a FragmentActivity, or the cast throws.
        CalendarPermission.getInstance().requestPermission((FragmentActivity) context, new EmptyPermissionCallback() {
            @Override
            public void onGranted(int requestCode, String[] permissions) {
                // Stops at the first failed add. The card shows booked only if every add
                // succeeded.
                boolean isAllAdd = true;
                for (CalendarEventModel item : calendarEvents) {
                    if (isAllAdd) {
                        isAllAdd = CalendarHelper.addEvent(context, item.title, item.content, item.startDate, item.endDate, item.alarmDate);
                    } else {
                        break;
                    }
                }
                if (isAllAdd) {
                    // A non-empty message from the calendar data replaces the default success
                    // toast.
                    if (calendar != null && !TextUtils.isEmpty(calendar.getMessage())) {
                        // 显示calendar自带的message
                        ToastUtils.showToastText(calendar.getMessage());
                    } else {
                        ToastUtils.showToast(R.string.home_calendar_reminder_add_success);
                    }
                } else {
                    ToastUtils.showToast(R.string.add_remind_failed);
                }
                showBookedState(isAllAdd);
            }

            @Override
            public void onDenied(int requestCode, Map<String, Integer> results) {
                // Denial shows a failure toast and leaves the booked state as it was.
                ToastUtils.showToast(R.string.home_calender_reminder_add_failed);
            }

            @Override
            public void onNeverAsk(int requestCode, Map<String, Integer> results) {
                ToastUtils.showToast(R.string.home_calender_reminder_add_failed);
            }

            @Override
            public void onGotoSetting() {
                ToastUtils.showToast(R.string.home_calender_reminder_add_failed);
            }
        });
    }

    /**
     * 检查日历中是否已有该提醒
     *
     * @param context    context
     * @param title      标题
     * @param content    描述
     * @param begintime  开始时间
     * @param endtime    结束时间
     * @param alarmMinus 提前提醒的分钟数
     */
    public final boolean addCalendarEvent(Context context, String title, String content, long begintime, long endtime, List<Integer> alarmMinus) {
        // Despite its name, this only reports whether a matching event exists. It returns false
        // without the permissions and does not prompt for them.
        if (PermissionRequester.hasPermissions(context, calendarPermissions)) {
            return CalendarHelper.hasEvent(context, title, content, begintime, endtime, alarmMinus);
        }
        return false;
    }

    public final boolean removeCalendarEvent(Context context, String title, String content, long begintime, long endtime, List<Integer> alarmMinus) {
        // Returns the result of the delete, or false when either permission is missing.
        if (PermissionRequester.hasPermissions(context, calendarPermissions)) {
            return CalendarHelper.deleteEvent(context, title, content, begintime, endtime, alarmMinus);
        }
        return false;
    }

    /**
     * 生成一个提前提醒的分钟数
     *
     * @param event event
     * @return 列表
     */
    public final List<Integer> buildAlarmDates(final NotifyEvent event) {
        // A null notify time gives a null alarm list.
        if (event.getNotifyTime() == null) {
            return null;
        }
        // 提前提醒的时间分钟数
        int alarmBefore = (int) ((event.getBeginTime() - event.getNotifyTime()) / 1000 / 60);
        // Returns a fixed-size list with exactly one element.
        return Arrays.asList(alarmBefore);
    }
}
