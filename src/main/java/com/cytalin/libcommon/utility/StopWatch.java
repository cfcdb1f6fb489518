package com.cytalin.libcommon.utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用于事件耗时统计的计时器. <br/>
 * 允许通过start()启动, stop()停止.
 *
 */
public class StopWatch {

  /** The m time ticks. */
  public Map<String, List<Long>> mTimeTicks;

  /**
   * 默认构造函数.
   */
  public StopWatch() {
    super();
    this.mTimeTicks = new HashMap<String, List<Long>>();
  }

  /**
   * 得到耗时（毫秒）.
   *
   * @param eventName the event name
   * @return the elapsed millisec
   */
  public Long getElapsedMillisec(String eventName) {
    List<Long> times = mTimeTicks.get(eventName);
    if (times == null) {
      throw new IllegalArgumentException("事件" + eventName + "没有启动");
    }
    // Uses wall-clock time, so the result can be negative if the system clock is set back.
    return times.get(1) - times.get(0);
  }

  /**
   * 启动计时.
   *
   * @param eventName the event name
   * @return the long
   */
  public Long start(String eventName) {
    List<Long> times = mTimeTicks.get(eventName);
    if (times != null) {
      throw new IllegalArgumentException("事件" + eventName + "已经存在");
    }
    // Both slots start at the start time, so elapsed reads 0 until stop is called.
    times = new ArrayList<Long>(2);
    long nowMillis = System.currentTimeMillis();
    times.add(nowMillis);
    times.add(nowMillis);
    mTimeTicks.put(eventName, times);
    return nowMillis;
  }

  /**
   * 暂停计时.
   *
   * @param eventName the event name
   * @return 停止时的时间戳，单位ms
   */
  public Long stop(String eventName) {
    List<Long> times = mTimeTicks.get(eventName);
    if (times == null) {
      throw new IllegalArgumentException("事件" + eventName + "没有启动");
    }
    long currentTime = System.currentTimeMillis();
    // Only the end time is overwritten. Calling stop again extends from the same start, and start
    // cannot reuse the name.
    times.set(1, currentTime);
    return currentTime;
  }
}
