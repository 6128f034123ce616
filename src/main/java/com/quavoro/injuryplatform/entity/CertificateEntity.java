package com.quavoro.injuryplatform.entity;

/**
 * Holds the address of the user's certificate.
 */
public class CertificateEntity {

    private String certificateUrl;

    public String getCertificateUrl() {
        return certificateUrl;
    }

    public void setCertificateUrl(String certificateUrl) {
        this.certificateUrl = certificateUrl;
    }
}
