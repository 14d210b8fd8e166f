/*
 * Holds the deal backend's connection settings and builds an ApiConfig for each deal endpoint from
 * them. The constructor fills in defaults and derives every ApiConfig URL from the joined base URL
 * and call path. The getters expose the deal, suggestion and statistics configs and the request
 * timeout.
 */
package belmevo.app.deal;

import belmevo.app.backend.common.RequestTimeoutProvider;
import belmevo.app.backend.common.api.request.ApiConfig;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.configuration.ModuleConfiguration;
import belmevo.app.fundamental.configuration.ModuleName;
import belmevo.app.fundamental.configuration.PropertyName;

@ModuleName("DealConfiguration")
public class DealConfiguration extends ModuleConfiguration implements RequestTimeoutProvider {
    private String baseUrl;
    private ApiConfig dealRequest;
    private ApiConfig statisticsRequest;
    /**
     * Only the fields tagged with PropertyName carry a property key; the others are fixed once the
     * constructor has run.
     */
    @PropertyName("requestTimeout")
    private int requestTimeout;
    @PropertyName("dealCallPath")
    private String callPath;
    @PropertyName("requestRetryCount")
    private int requestRetryCount;
    private ApiConfig suggestionsRequest;
    private ApiConfig regionRequest;

    public DealConfiguration() {
        Logger.init();

        // Both parts must be assigned before the buildUrl calls below, because string
        // concatenation with an unset field would put the text "null" into every URL.
        baseUrl = "https://deals.parcel-service.example";
        callPath = "/dealsapi";
        // Each URL is computed once here, so a later change to callPath would not reach these
        // ApiConfig objects.
        suggestionsRequest = new ApiConfig(buildUrl(), "GetSuggesions", "a4.0");
        regionRequest = new ApiConfig(buildUrl(), "GetRegion", "a4.0");
        dealRequest = new ApiConfig(buildUrl(), "get", "a4.0");
        statisticsRequest = new ApiConfig(buildUrl(), "UserStatistics", "a4.0");
        requestTimeout = 120000;
        requestRetryCount = 1;
    }

    /**
     * Joins the two parts with no separator, so callPath must begin with a slash, as "/dealsapi"
     * does.
     */
    private String buildUrl() {
        return baseUrl + callPath;
    }

    @Override
    public int getRequestTimeout() {
        return requestTimeout;
    }

    public ApiConfig getDealRequest() {
        return dealRequest;
    }

    public ApiConfig getSuggestionsRequest() {
        return suggestionsRequest;
    }

    public ApiConfig getStatisticsRequest() {
        return statisticsRequest;
    }
}
