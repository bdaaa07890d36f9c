import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
public class Mp2 { public static void main(String[] a) throws Exception {
    HttpPost p = new HttpPost("http://127.0.0.1:18099/api/UploadImageFiles");
    MultipartEntity e = new MultipartEntity(); e.addPart("img", new FileBody(new java.io.File("/tmp/mp/1001_1_11_22_repeat.JPG")));
    p.setEntity(e); new DefaultHttpClient().execute(p); } }
