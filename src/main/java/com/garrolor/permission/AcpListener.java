package com.garrolor.permission;

import java.util.List;

/**
 * 权限申请 结果回调
 */
public interface AcpListener {

    /**
     * 全部权限已授予
     */
    void onGranted();

    /**
     * 有权限被拒绝
     */
    void onDenied(List<String> permissions);
}
