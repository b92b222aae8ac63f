package app.network;

import android.os.Handler;
import android.os.Looper;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;

/**
 * The Retrofit of the content server. The system property content.server ("http://host:port")
 * sends every request to that server instead of the host named in the code's urls.
 */
public class ApiClient {
    public static final String SERVER = "content.server";
    public static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                String server = System.getProperty(SERVER);
                if (server != null) {
                    HttpUrl to = HttpUrl.get(server);
                    request = request.newBuilder().url(request.url().newBuilder()
                            .scheme(to.scheme()).host(to.host()).port(to.port()).build()).build();
                }
                return chain.proceed(request);
            }).build();
            // Answers arrive on the main thread, as Retrofit delivers them on Android.
            retrofit = new Retrofit.Builder().baseUrl("https://content.example/").client(client)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
        }
        return retrofit;
    }
}
