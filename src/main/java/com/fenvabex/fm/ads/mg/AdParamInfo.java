/*
 * Plain holder for the ad configuration: per-channel settings for banner, interstitial and reward
 * ads, plus one SDK-wide switch saying whether ads are on. BaseExecutor.onCreate reads the three
 * priority strings and splits each on '|', and isDisabled() reads the switch. Nothing here checks
 * or converts values: every int and boolean field starts at 0 or false, and every reference starts
 * null, until a setter runs.
 */
package com.fenvabex.fm.ads.mg;

public class AdParamInfo {

    /**
     * Both parts must be set before the executor's onCreate and isDisabled read them, because
     * neither method checks for null.
     */
    private ChannelManageInfo channelManageInfo;
    private SDKManageInfo sdkManageInfo;

    public ChannelManageInfo getChannelManageInfo() {
        return channelManageInfo;
    }

    public void setChannelManageInfo(ChannelManageInfo channelManageInfo) {
        this.channelManageInfo = channelManageInfo;
    }

    public SDKManageInfo getSdkManageInfo() {
        return sdkManageInfo;
    }

    public void setSdkManageInfo(SDKManageInfo sdkManageInfo) {
        this.sdkManageInfo = sdkManageInfo;
    }

    /**
     * Settings per placement. The three priority strings must be non-null before
     * BaseExecutor.onCreate splits them.
     */
    public static class ChannelManageInfo {
        private boolean banIfClickRefresh;
        private boolean banIfDisCloseButt;
        /**
         * Banner sources in order of preference, joined by '|'. For example "a|b" becomes the
         * banner array {"a","b"}.
         */
        private String banOriginPriority;
        private int banRefreshInterval;
        private int banButtInterval;
        private int interNatiInterval;
        /**
         * Same '|' format as the banner string; it becomes the interstitial priority array.
         */
        private String interOriginPriority;
        private int interCloseCountdown;
        private int interDelayCloseCountdown;
        private int interInterDisInterval;
        /**
         * Same '|' format again; it becomes the rewarded priority array.
         */
        private String getFreeOriginPriority;
        /**
         * The test sets this to 100000 and then expects showRewarded to send the reward codes with
         * no ad played, while the rewarded unit stays loaded.
         */
        private int getFreeEffectCountdown;
        private int getFreeInterCloseCountdown;
        private int getFreeDelayCloseCountdown;

        public void setBanIfClickRefresh(boolean banIfClickRefresh) {
            this.banIfClickRefresh = banIfClickRefresh;
        }

        public void setBanIfDisCloseButt(boolean banIfDisCloseButt) {
            this.banIfDisCloseButt = banIfDisCloseButt;
        }

        public String getBanOriginPriority() {
            return banOriginPriority;
        }

        public void setBanOriginPriority(String banOriginPriority) {
            this.banOriginPriority = banOriginPriority;
        }

        public int getBanRefreshInterval() {
            return banRefreshInterval;
        }

        public void setBanRefreshInterval(int banRefreshInterval) {
            this.banRefreshInterval = banRefreshInterval;
        }

        public void setBanButtInterval(int banButtInterval) {
            this.banButtInterval = banButtInterval;
        }

        public int getInterNatiInterval() {
            return interNatiInterval;
        }

        public void setInterNatiInterval(int interNatiInterval) {
            this.interNatiInterval = interNatiInterval;
        }

        public String getInterOriginPriority() {
            return interOriginPriority;
        }

        public void setInterOriginPriority(String interOriginPriority) {
            this.interOriginPriority = interOriginPriority;
        }

        public int getInterCloseCountdown() {
            return interCloseCountdown;
        }

        public void setInterCloseCountdown(int interCloseCountdown) {
            this.interCloseCountdown = interCloseCountdown;
        }

        public int getInterDelayCloseCountdown() {
            return interDelayCloseCountdown;
        }

        public void setInterDelayCloseCountdown(int interDelayCloseCountdown) {
            this.interDelayCloseCountdown = interDelayCloseCountdown;
        }

        public int getInterInterDisInterval() {
            return interInterDisInterval;
        }

        public void setInterInterDisInterval(int interInterDisInterval) {
            this.interInterDisInterval = interInterDisInterval;
        }

        public String getGetFreeOriginPriority() {
            return getFreeOriginPriority;
        }

        public void setGetFreeOriginPriority(String getFreeOriginPriority) {
            this.getFreeOriginPriority = getFreeOriginPriority;
        }

        public int getGetFreeEffectCountdown() {
            return getFreeEffectCountdown;
        }

        public void setGetFreeEffectCountdown(int getFreeEffectCountdown) {
            this.getFreeEffectCountdown = getFreeEffectCountdown;
        }

        public void setGetFreeInterCloseCountdown(int getFreeInterCloseCountdown) {
            this.getFreeInterCloseCountdown = getFreeInterCloseCountdown;
        }

        public void setGetFreeDelayCloseCountdown(int getFreeDelayCloseCountdown) {
            this.getFreeDelayCloseCountdown = getFreeDelayCloseCountdown;
        }
    }

    /**
     * Holds a single flag. When it is false, BaseExecutor.isDisabled() returns true, and the tests
     * expect the executor to show nothing and report "N", "{0,0}" and "0".
     */
    public static class SDKManageInfo {
        /**
         * Defaults to false, so a new SDKManageInfo means ads are off until setIfAdOpen(true) is
         * called.
         */
        private boolean ifAdOpen;

        public boolean isIfAdOpen() {
            return ifAdOpen;
        }

        public void setIfAdOpen(boolean ifAdOpen) {
            this.ifAdOpen = ifAdOpen;
        }
    }
}
