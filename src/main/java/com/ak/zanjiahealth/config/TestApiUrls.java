/*
 * Supplies development and test addresses for ApiUrls. Many methods pick between two addresses by
 * comparing two different literals, which never match, so each one returns its last branch.
 * businessUrl falls through to microservicesUrl, and h5Url returns a field that seth5url can
 * change at run time.
 */
package com.ak.zanjiahealth.config;

/**
 * @ClassName: TestApiUrls
 */

public class TestApiUrls implements ApiUrls {
	String h5url="";

	String h5url_xiezuopingtai = "";

	String h5url_healthynew = "";

	@Override
	public String loginUrl() {

		// Neither comparison matches, so this yields the third address.
		return
		"SD_HB_ADR".equals("FM_HB_ADR") ? "http://192.168.1.211:10290" :
				"SD_HB_ADR".equals("ZJ-PUB-YD-AN")?"http://192.168.1.211:10520":
				"http://203.0.113.34:10060";
	}

	@Override
	public String businessUrl() {
		//网关
		return
			    "SD_HB_ADR".equals("FM_HB_ADR") ? "http://192.168.1.211:10290" :
				microservicesUrl();
	}

	@Override
	public String familysignUrl() {
		return
				 "SD_HB_ADR".equals("FM_HB_ADR") ? "http://192.168.1.211:10290" :
				"http://203.0.113.34:10060";
	}

	@Override
	public String cloudhisUrl() {

		return
				"SD_HB_ADR".equals("FM_HB_ADR") ? "http://192.168.1.211:10290" :
					"http://203.0.113.34:10060";

	}

	@Override
	public String payUrl() {

		return
				"SD_HB_ADR".equals("FM_HB_ADR") ? "http://192.168.1.211:10290" :
					"http://203.0.113.34:10060";
	}


	public void seth5url(String h5url) {
		this.h5url = h5url;
	}
	public void seth5url_xiezuopingtai(String h5url_xiezuopingtai) {
		this.h5url_xiezuopingtai = h5url_xiezuopingtai;
	}
	@Override
	public String h5Url_xiezuopingtai() {
		if ("SD_HB_ADR".equals("SD_HB_ADR")) {
		}
		return "https://drugstore.healthapp.example";
	}

	@Override
	public String h5Url() {
		// Gives the value last passed to seth5url, or the empty initial value if it was never
		// called.
		return h5url;
	}

	@Override
	public String healthyNewh5Url() {
		// Returns the field as initialised, because no method shown here writes it.
		return h5url_healthynew;
	}

	@Override
	public String qrUrl() {
		return

				"SD_HB_ADR".equals("FM_HB_ADR") ? "http://192.168.1.211:10290" :
					"http://203.0.113.34:10060";
	}

	@Override
	public String resourceUrl() {
		return
				"SD_HB_ADR".equals("FM_HB_ADR") ? "http://192.168.1.211:10290" :
					"http://203.0.113.34:10060";
	}

	@Override
	public String logUrl() {
		return "http://log.healthapp.example";
	}

	public String textUrl() {
		return "http://192.168.1.211:10430";
	}

	@Override
	public String signingUrl() {
		// The return below runs whatever this check yields.
		if ("SD_HB_ADR".equals("FM_HB_ADR")) {
		}
		return "http://203.0.113.34:10060";
	}

	@Override
	public String microservicesUrl() {

		return "http://dev-gateway.healthapp.example";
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
		// Unlike the ShenXin configuration, this one returns an address for HeartCode.
		return "http://192.168.6.71:10520";
	}

	@Override
	public String xiezuopingtaiUrl() {
		return "http://dev-coop.healthapp.example";
	}

	@Override
	public String health_adminUrl() {
		return "http://192.168.1.216:11502";
	}
}
