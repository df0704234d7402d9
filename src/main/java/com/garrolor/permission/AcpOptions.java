/*
 * Carries the permission names and two optional messages from the caller to Acp and AcpActivity,
 * which read the package-private fields directly. The constructor is private, so Builder is the
 * only way to make one.
 */
package com.garrolor.permission;

/**
 * 权限申请 参数：权限、说明提示、拒绝后提示
 */
public class AcpOptions {

    String[] permissions;
    String rationalMessage;
    String deniedMessage;

    private AcpOptions(Builder builder) {
        permissions = builder.permissions;
        rationalMessage = builder.rationalMessage;
        deniedMessage = builder.deniedMessage;
    }

    public static class Builder {

        private String[] permissions;
        private String rationalMessage;
        private String deniedMessage;

        /**
         * Must be set before build, since Acp.request loops over this array. The varargs array is
         * stored as passed.
         */
        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder setRationalMessage(String rationalMessage) {
            this.rationalMessage = rationalMessage;
            return this;
        }

        public Builder setDeniedMessage(String deniedMessage) {
            this.deniedMessage = deniedMessage;
            return this;
        }

        public AcpOptions build() {
            return new AcpOptions(this);
        }
    }
}
