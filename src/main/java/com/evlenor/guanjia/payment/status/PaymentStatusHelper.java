/*
 * Maps an integer payment status to a display color and a Chinese label. Both methods handle the
 * same codes, -1 through 5, and fall back on anything else, so a new status must be added to both
 * switches. Colors are parsed hex values or a color resource, obtained through ColorUtils.
 */
package com.evlenor.guanjia.payment.status;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.color.ColorUtils;

/**
 * <pre>
 *     description: 缴费状态帮助类
 * </pre>
 */

public class PaymentStatusHelper {

    /**
     * Codes 0 and 1 share amber, and 3 and 4 share the default_text resource color. Closed (5) and
     * the default branch use the same gray, so an unknown status such as 7 looks exactly like a
     * closed one.
     */
    public static int getStatusColor(int status) {
        // Every case, including default, assigns a color, so this starting 0 is never returned.
        int color = 0;
        switch (status) {
            // 待支付
            case 0:
                color = ColorUtils.parseColor("#FFAF2E");
                break;

            // 支付中
            case 1:
                color = ColorUtils.parseColor("#FFAF2E");
                break;

            // 支付成功
            case 2:
                color = ColorUtils.parseColor("#1BC574");
                break;

            // 退款中
            case 3:
                color = ColorUtils.getColorRes(R.color.default_text);
                break;

            // 退款成功
            case 4:
                color = ColorUtils.getColorRes(R.color.default_text);
                break;

            // 支付失败
            case -1:
                color = ColorUtils.parseColor("#FF5F5F");
                break;

            // 已关闭
            case 5:
                color = ColorUtils.parseColor("#cccccc");

                break;

            default:
                color = ColorUtils.parseColor("#cccccc");
                break;
        }

        return color;
    }

    /**
     * An unknown status such as 6 gives "未知状态" here, although getStatusColor shows it in the
     * closed gray.
     */
    public static String getStatusText(int status) {
        switch (status) {
            // 待支付
            case 0:
                return "待支付";

            // 支付中
            case 1:
                return "支付中";

            // 支付成功
            case 2:
                return "支付成功";

            // 退款中
            case 3:
                return "退款中";

            // 退款成功
            case 4:
                return "退款成功";

            // 支付失败
            case -1:
                return "支付失败";

            // 已关闭
            case 5:
                return "已关闭";

            default:
                return "未知状态";

        }
    }
}
