/*
 * A two-wheel picker for a send-back day and a time slot on that day. setData installs the day
 * list, loads the first day's slots and applies the saved indices. Turning the day wheel reloads
 * the time wheel with that day's slots and resets it to slot 0. Confirming saves both indices and
 * passes the day, week, slot time and sortId as text to the listener.
 */
package com.netease.yanxuan.module.refund.info.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.wheelpicker.WheelView;
import com.netease.talnolor.httptask.refund.info.AfterSaleSendBackTimeVO;
import com.netease.talnolor.httptask.refund.info.TimeSelectVO;

import util.ScreenUtils2;
import app.util.ResourceUtil;

import java.util.List;

import app.wheelpicker.OnWheelChangedListener;

import wheeladapter.ArrayWheelAdapter;

import app.refund4.SendBackTimeAdapter;

/**
 * 组合选择天 & 小时的View
 */
public class TimePickerView extends LinearLayout implements View.OnClickListener, OnWheelChangedListener {
    /**
     * The last confirmed positions. They change only in onClick and are reapplied by setData and
     * restoreSelection, so the picker reopens on the previous choice.
     */
    public int dayIndex = 0;
    public int timeIndex = 0;
    public WheelView dayWheel;
    public WheelView timeWheel;
    public TextView confirmButton;
    public SendBackTimeAdapter dayAdapter;
    public ArrayWheelAdapter<TimeSelectVO> timeAdapter;
    public OnConfirmClickListener confirmListener;
    public List<AfterSaleSendBackTimeVO> dayList;

    public TimePickerView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        inflate(context, R.layout.view_after_sale_time_select, this);
        setBackgroundColor(Color.WHITE);
        initViews();
    }

    public final void initViews() {
        dayWheel = findViewById(R.id.wv_day);
        timeWheel = findViewById(R.id.wv_time);
        confirmButton = findViewById(R.id.tv_confirm);
        confirmButton.setOnClickListener(this);
        styleWheel(dayWheel);
        styleWheel(timeWheel);
        // Only the day wheel is listened to, because moving the time wheel needs no reload.
        dayWheel.addChangingListener(this);
    }

    public final void styleWheel(WheelView wheel) {
        wheel.setShowShadows(false);
        // Five rows are visible per wheel. Both wheels share this styling so that they line up.
        wheel.setVisibleItems(5);
        wheel.setSelectedItemTextColor(ResourceUtil.getColor2(R.color.wheelpick_select_item_color));
        wheel.setItemTextColor(ResourceUtil.getColor2(R.color.wheelpick_unselect_item_color));
    }

    public final void styleAdapter(ArrayWheelAdapter adapter) {
        adapter.setTextSize(16);
        adapter.setTextColor(0);
        // Padding is converted from 10dp to pixels so that it scales with screen density.
        adapter.setPadding(ScreenUtils2.dp2px(10F));
    }

    public void restoreSelection() {
        // The day goes first: its change reloads the time wheel at the first slot.
        dayWheel.setCurrentItem(dayIndex);
        timeWheel.setCurrentItem(timeIndex);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a click does nothing and does not even save the indices.
        if (confirmListener != null) {
            dayIndex = dayWheel.getCurrentItem();
            timeIndex = timeWheel.getCurrentItem();
            AfterSaleSendBackTimeVO timeVO = dayList.get(dayWheel.getCurrentItem());
            // Both values come from the slot under the time wheel. For example, day wheel 1 and
            // time wheel 2 read dayList[1].timeList[2]. The sortId number is turned into a string
            // by concatenation.
            String time = timeVO.timeList.get(timeWheel.getCurrentItem()).time;
            String sortId = timeVO.timeList.get(timeWheel.getCurrentItem()).sortId + "";
            confirmListener.onConfirmClick(timeVO.day, timeVO.week, time, sortId);
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Reloads the slot list for the new day. Resetting to slot 0 keeps the time index inside
        // the new list: if slot 3 of a four-slot day was showing and the next day has two slots,
        // the wheel lands on slot 0.
        setTimeData(dayList.get(newValue).timeList);
        timeWheel.setCurrentItem(0);
    }

    /**
     * 设置可选日期及对应的时间段
     */
    public void setData(List<AfterSaleSendBackTimeVO> dayList) {
        this.dayList = dayList;
        setDayData(dayList);
        // The time adapter is built from the first day before any positions are set. A non-zero
        // dayIndex then reloads that day's slots through onChanged, and only after that is
        // timeIndex applied.
        setTimeData(dayList.get(0).timeList);//默认给第一天的时间段
        dayWheel.setCurrentItem(dayIndex);
        timeWheel.setCurrentItem(timeIndex);
    }

    private void setDayData(List<AfterSaleSendBackTimeVO> dayList) {
        // The list is copied into an array because both wheel adapters take arrays.
        AfterSaleSendBackTimeVO[] datas = new AfterSaleSendBackTimeVO[dayList.size()];
        dayList.toArray(datas);
        dayAdapter = new SendBackTimeAdapter(getContext(), datas);
        styleAdapter(dayAdapter);
        dayWheel.setViewAdapter(dayAdapter);
    }

    public void setTimeData(List<TimeSelectVO> timeList) {
        TimeSelectVO[] data = new TimeSelectVO[timeList.size()];
        timeList.toArray(data);
        timeAdapter = new ArrayWheelAdapter<TimeSelectVO>(getContext(), data);
        styleAdapter(timeAdapter);
        timeWheel.setViewAdapter(timeAdapter);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(String date, String week, String time, String timeTypeId);
    }
}
