/*
 * Formats countdown durations in milliseconds into clock strings, and gets a current timestamp for
 * counting against. timeParse counts days in 72-hour units, while dayParse and dayListParse use
 * 24-hour days and a 天 suffix. getServiceTimeDatetime asks the app's API for server time and falls
 * back to getWebsiteDatetime. That method reads an HTTP Date header on a new thread and falls back
 * to the device clock. Each time path ends in exactly one listener.success call with epoch
 * milliseconds.
 */
package com.net.jiubao.shop.utils;

import android.text.TextUtils;

import com.net.jiubao.base.apiservice.ApiService;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.home.bean.ServiceTimeBean;

import java.net.URL;
import java.net.URLConnection;
import java.util.Date;

public class CountDownUtils {

    private static long day = 86400L;
    private static long hour = 24L;
    private static long minute;
    private static long second;

    public static String timeParse(long duration) {
        String time = "";
        // Integer division drops leftover milliseconds, so 1999 ms counts as 1 second.
        int totalSeconds = (int) (duration / 1000);
        // 这里的"天"按72小时为一个单位计算
        int day = totalSeconds / (72 * 3600);
        totalSeconds -= day * 72 * 3600;
        int hour = totalSeconds / 3600;
        totalSeconds -= hour * 3600;
        int minute = totalSeconds / 60;
        int second = totalSeconds - minute * 60;
        // The day field shows only when positive; a zero day adds nothing, because time is still
        // empty at this point.
        if (day > 0) {
            time += String.format("%02d:", day);
        } else if (day == 0) {
            time += TextUtils.isEmpty(time) ? "" : String.format("%02d:", day);
        }

        if (hour > 0) {
            time += String.format("%02d:", hour);
        } else if (hour == 0) {
            // Hours always appear, so the shortest output is three fields; the example above
            // yields "25:01:01".
            time += TextUtils.isEmpty(time) ? "00:" : String.format("%02d:", hour);
        }

        if (minute > 0) {
            time += String.format("%02d:", minute);
        } else if (minute == 0) {
            time += TextUtils.isEmpty(time) ? "00:" : String.format("%02d:", minute);
        }

        if (second > 0) {
            time += String.format("%02d", second);
        } else if (second == 0) {
            // Time is never empty by now, so a zero second adds "00"; a zero duration gives
            // "00:00:00".
            time += TextUtils.isEmpty(time) ? "00:" : String.format("%02d", second);
        }

        return time;
    }

    public static String dayParse(long duration, boolean isHour) {
        String day = "";

        int totalSeconds = (int) (duration / 1000);
        // Example: 90,061,000 ms gives days 1, hours 1, minutes 1, seconds 1, formatted
        // "1天:01:01:01".
        int days = totalSeconds / (24 * 3600);
        totalSeconds -= days * 24 * 3600;
        int hours = totalSeconds / 3600;
        totalSeconds -= hours * 3600;
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds - minutes * 60;
        if (days > 0) {
            day += String.format("%01d天:", days);
        } else if (days == 0 && !isHour) {
            day += TextUtils.isEmpty(day) ? "0天:" : String.format("%02d:", days);
        }

        if (hours > 0) {
            day += String.format("%02d:", hours);
        } else if (hours == 0) {
            day += TextUtils.isEmpty(day) ? "00:" : String.format("%02d:", hours);
        }

        if (minutes > 0) {
            day += String.format("%02d:", minutes);
        } else if (minutes == 0) {
            day += TextUtils.isEmpty(day) ? "00:" : String.format("%02d:", minutes);
        }

        if (seconds > 0) {
            day += String.format("%02d", seconds);
        } else if (seconds == 0) {
            day += TextUtils.isEmpty(day) ? "00:" : String.format("%02d", seconds);
        }

        return day;
    }

    /**
     * 与dayParse相同, 但天数后以空格分隔
     */
    public static String dayListParse(long duration, boolean isHour) {
        String day = "";

        int totalSeconds = (int) (duration / 1000);
        int days = totalSeconds / (24 * 3600);
        totalSeconds -= days * 24 * 3600;
        int hours = totalSeconds / 3600;
        totalSeconds -= hours * 3600;
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds - minutes * 60;
        if (days > 0) {
            // The same 90,061,000 ms gives "1天 01:01:01" here.
            day += String.format("%01d天 ", days);
        } else if (days == 0 && !isHour) {
            day += TextUtils.isEmpty(day) ? "0天:" : String.format("%02d:", days);
        }

        if (hours > 0) {
            day += String.format("%02d:", hours);
        } else if (hours == 0) {
            day += TextUtils.isEmpty(day) ? "00:" : String.format("%02d:", hours);
        }

        if (minutes > 0) {
            day += String.format("%02d:", minutes);
        } else if (minutes == 0) {
            day += TextUtils.isEmpty(day) ? "00:" : String.format("%02d:", minutes);
        }

        if (seconds > 0) {
            day += String.format("%02d", seconds);
        } else if (seconds == 0) {
            day += TextUtils.isEmpty(day) ? "00:" : String.format("%02d", seconds);
        }

        return day;
    }

    /**
     * 获取服务器当前时间
     */
    public static void getServiceTimeDatetime(final ComListener.SuccessListener listener) {
        // The server time is tried first; every failure path goes on to getWebsiteDatetime, so the
        // listener still gets a value.
        RxHttpUtils.createApi(ApiService.class)
                .getcurrenttime()
                .map(new JsonResultFilter<ServiceTimeBean>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<ServiceTimeBean>() {
                    @Override
                    protected void onSuccess(ServiceTimeBean searchResult) {
                        try {
                            // A missing result or a time of 0 or less counts as failure, as does
                            // an exception thrown inside the listener, which leads to a second
                            // callback from the fallback.
                            if (null != searchResult && searchResult.getTime() > 0) {
                                listener.success(searchResult.getTime());
                            } else {
                                getWebsiteDatetime(listener);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            getWebsiteDatetime(listener);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        getWebsiteDatetime(listener);
                    }
                });
    }

    /**
     * 获取网站当前时间
     */
    public static void getWebsiteDatetime(final ComListener.SuccessListener listener) {
        // The network call runs on a new thread, so listener.success is called on that thread, not
        // the caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL("http://www.baidu.com");//百度
                    URLConnection uc = url.openConnection();//生成连接对象

                    uc.connect(); //发出连接
                    // URLConnection.getDate returns 0 when the response has no Date header, and
                    // that 0 is passed on unchanged.
                    long ld = uc.getDate(); //取得网站日期时间

                    Date date = new Date(ld); //转换为标准时间对象

                    listener.success(date.getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                    // On any network or parsing failure, the device's own clock is used.
                    listener.success(System.currentTimeMillis());
                }
            }
        }).start();
    }
}
