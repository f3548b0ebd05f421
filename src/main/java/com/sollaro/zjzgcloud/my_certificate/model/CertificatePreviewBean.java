/*
 * Holds a certificate preview reply as a status code, its statusText and cert_path, all
 * getter-only and filled by reflection.
 */
package com.sollaro.zjzgcloud.my_certificate.model;

public class CertificatePreviewBean {
    // 0: ok
    private int status;
    private String statusText;
    // certificate image URL
    private String cert_path;

    public int getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getCert_path() {
        return cert_path;
    }
}
