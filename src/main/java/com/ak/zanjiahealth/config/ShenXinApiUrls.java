/*
 * Supplies one fixed set of service addresses and codes through the ApiUrls methods, almost all as
 * literal strings. businessUrl delegates to microservicesUrl, so both share one gateway address.
 */
package com.ak.zanjiahealth.config;

/**
 * @ClassName: ShenXinApiUrls
 */

public class ShenXinApiUrls implements ApiUrls {
	String h5url="";

	String h5url_xiezuopingtai = "https://coopmobile.healthapp.example/#";

	String h5url_healthynew = "";

	@Override
	public String loginUrl() {

		return "https://login.healthapp.example";
	}

	@Override
	public String businessUrl() {
		// Business calls go to the microservice gateway, so changing microservicesUrl moves both.
		return microservicesUrl();
	}

	@Override
	public String familysignUrl() {
		return "http://familysign.healthapp.example";
	}

	@Override
	public String cloudhisUrl() {
		return "http://cloudhis.healthapp.example";
	}

	@Override
	public String payUrl() {
		return "http://pay.healthapp.example";
	}

	@Override
	public String h5Url_xiezuopingtai() {
		// The return below runs whatever this check yields, so the same address always comes back.
		if ("SD_HB_ADR".equals("SD_HB_ADR")) {
		}
		return "https://drugstore.healthapp.example";
	}

	@Override
	public String h5Url() {

		return "http://203.0.113.10:10640/#";
	}

	@Override
	public String healthyNewh5Url() {
		return "https://public.healthapp.example/#";
	}

	@Override
	public String qrUrl() {
		// qrUrl and resourceUrl return the same host.
		return "http://resource.healthapp.example";
	}

	@Override
	public String resourceUrl() {

		return "http://resource.healthapp.example";
	}

	@Override
	public String logUrl() {
		return "http://log.healthapp.example";
	}

	@Override
	public String signingUrl() {

		return "http://business.healthapp.example";
	}

	@Override
	public String microservicesUrl() {

		return "http://203.0.113.10:30010";
	}

	@Override
	public String wyyorgCode() {

		return "YOUR_WYY_ORG_CODE";
	}

	@Override
	public String wyyprodCode() {

		return "YOUR_WYY_PROD_CODE";
	}

	@Override
	public String HeartCode() {
		// No heart-service address is set in this configuration, so callers get null.
		return null;
	}

	@Override
	public String xiezuopingtaiUrl() {
		return "https://coop.healthapp.example";
	}

	public void seth5url(String h5url) {
		this.h5url = h5url;
	}
	public void seth5url_xiezuopingtai(String h5url_xiezuopingtai) {
		this.h5url_xiezuopingtai = h5url_xiezuopingtai;
	}

	@Override
	public String health_adminUrl() {
		return "http://192.168.1.216:11502";
	}
}
