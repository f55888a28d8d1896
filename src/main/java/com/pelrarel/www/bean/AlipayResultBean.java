package com.pelrarel.www.bean;

/**
 * Holds the status code of a payment result and turns it into a Chinese description.
 * getResultStatusDesc switches over seven known codes and falls back to a generic error text for
 * any other value. A null status makes the string switch throw NullPointerException, so
 * setResultStatus must be given a non-null value first.
 */
public class AlipayResultBean {

    private String resultStatus;

    private String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getResultStatusDesc() {
        String resultDesc;
        switch (getResultStatus()) {

            case "9000":
                resultDesc = "订单支付成功";
                break;
            case "8000":
                resultDesc = "正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态";
                break;
            case "4000":
                resultDesc = "订单支付失败";
                break;
            case "5000":
                resultDesc = "重复请求";
                break;
            case "6001":
                resultDesc = "用户中途取消";
                break;
            case "6002":
                resultDesc = "网络连接出错";
                break;
            case "6004":
                resultDesc = "支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态";
                break;
            default:
                resultDesc = "其它支付错误";
                break;
        }
        return resultDesc;
    }
}
