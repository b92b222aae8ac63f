package app.network;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The content server's two lists; each answers a JSON array of {"name", "new", "images": [{"url"}]}.
 */
public interface ApiService {
    @GET
    Call<ResponseBody> getBackgrounds(@Url String url, @Query("key") String key);

    @GET
    Call<ResponseBody> getStickers(@Url String url, @Query("key") String key);
}
