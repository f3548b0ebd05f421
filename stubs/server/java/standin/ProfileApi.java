// Stand-in of the course servers: the user's profile.
package standin;

import com.google.gson.JsonObject;

import java.util.List;

import static standin.Store.num;
import static standin.Store.str;

final class ProfileApi {
    private static final String[] USER_MSG_KEYS = {"userid", "login_name", "name", "truename", "sex", "phone", "photo",
            "is_GeneralAccount", "score", "createdate", "education_level", "type", "study_score", "exam_score",
            "homework_score", "talk_score", "additional_score"};

    static void register(Routes r) {
        r.post("/mobi/getUserMsg", ProfileApi::userMsg);
        r.post("/mobi/uploadUserPhoto", ProfileApi::uploadPhoto);
    }

    /** UserMsgBean; a general account sees the school it chose (agencyId sent), others their own. */
    private static Reply userMsg(Call c) {
        JsonObject me = c.user();
        JsonObject bean = Store.pick(me, USER_MSG_KEYS);
        int agency = num(me, "is_GeneralAccount") == 1 && c.agencyId() > 0 ? c.agencyId() : num(me, "agencyId");
        bean.addProperty("account", str(me, "login_name"));
        bean.addProperty("fixPhotoUrl", str(me, "photo"));
        bean.addProperty("agencyid", agency);
        bean.addProperty("agencyname", AccountApi.agencyName(c.store, agency));
        bean.addProperty("mobible_status", str(me, "phone").isEmpty() ? 0 : 1);
        return Reply.ok(bean);
    }

    private static Reply uploadPhoto(Call c) {
        JsonObject me = c.user();
        List<Call.Upload> files = c.uploads("file");
        if (files.isEmpty() || files.get(0).bytes.length == 0) {
            return Reply.fail("请选择图片");
        }
        Call.Upload file = files.get(0);
        String ext = file.fileName.contains(".") ? file.fileName.substring(file.fileName.lastIndexOf('.')) : ".jpg";
        String path = "/files/upload/avatar-" + num(me, "userid") + "-" + System.currentTimeMillis() + ext;
        c.store.files.put(path, file.bytes);
        me.addProperty("photo", "http://files.courseplatform.example" + path);
        return Reply.envelope(0, "上传成功", str(me, "photo"));
    }
}
