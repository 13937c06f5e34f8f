package com.valmetix.network;

/**
 * <p>描述：基础地址配置</p>
 */
public class ApiConfig {
    private volatile static ApiConfig  instance;
    /**
     * Double-checked locking. The volatile field makes the instance visible to other threads once
     * it is set.
     */
    public static ApiConfig getInstance(){
        if(instance==null){
            synchronized (ApiConfig.class){
                if(instance==null){
                    instance=new ApiConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Base address only. HttpClient appends the API path and service name. The system property
     * valmetix.api.base points runs and tests at the local stand-in server.
     */
    public String getBaseUrl() {
        return System.getProperty("valmetix.api.base", "https://www.live-api.example");
    }

}
