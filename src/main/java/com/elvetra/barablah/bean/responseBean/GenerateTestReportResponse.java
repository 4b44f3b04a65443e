/*
 * Wraps the single long id returned for a generated test report.
 */
package com.elvetra.barablah.bean.responseBean;

/**
 * @because 生成测评报告
 */
public class GenerateTestReportResponse {
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
