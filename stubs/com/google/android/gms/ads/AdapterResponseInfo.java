// Stand-in for the Google Mobile Ads SDK class AdapterResponseInfo.
package com.google.android.gms.ads;

public final class AdapterResponseInfo {
    private final String adapterClassName;
    private final String adSourceName;
    private final String adSourceInstanceId;

    public AdapterResponseInfo(String adapterClassName, String adSourceName, String adSourceInstanceId) {
        this.adapterClassName = adapterClassName;
        this.adSourceName = adSourceName;
        this.adSourceInstanceId = adSourceInstanceId;
    }

    public String getAdapterClassName() {
        return adapterClassName;
    }

    public String getAdSourceName() {
        return adSourceName;
    }

    public String getAdSourceInstanceId() {
        return adSourceInstanceId;
    }
}
