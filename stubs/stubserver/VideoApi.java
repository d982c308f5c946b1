/*
 * Stand-in for the shop's API server, which can't be had here: short videos (feeds, search, topic
 * and music pages, my videos, publishing, deleting), their comments and replies, music and topics,
 * user search, and the Qiniu upload endpoint the video upload goes to (form upload and the
 * mkblk/bput/mkfile resumable steps), accepting only upload tokens this server handed out.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;

import static stubserver.ApiServer.*;

final class VideoApi {
    private VideoApi() {
    }

    /** Resumable upload blocks in progress: ctx -> bytes so far. */
    private static final Map<String, ByteArrayOutputStream> BLOCKS = new HashMap<>();

    static void register(ApiServer s) {
        Store st = s.store;

        // ------------------------------------------------ feeds
        s.on("/livenet/videoview/queryvideoviewinfo", r -> page(videos(st, r, v -> i(v, "status") == 0), r));
        s.on("/livenet/videoview/queryvideolist", r -> {
            String key = r.opt("videoTitle", "");
            return page(videos(st, r, v -> i(v, "status") == 0 && s(v, "videoTitle").contains(key)), r);
        });
        s.on("/livenet/videoview/querytopicvideolist", r -> {
            String topic = r.req("topicuid");
            if (!st.topics.containsKey(topic)) throw err("话题不存在");
            List<JsonObject> list = videos(st, r, v -> i(v, "status") == 0 && topic.equals(s(v, "topicid")));
            if ("0".equals(r.opt("type"))) list.sort((a, b) -> Integer.compare(i(b, "shareCount"), i(a, "shareCount"))); // 0 hot, 1 newest
            else java.util.Collections.reverse(list);
            return page(list, r);
        });
        s.on("/livenet/videoview/queryvoicevideolist", r -> {
            String voice = r.req("voiceid");
            if (!st.music.containsKey(voice)) throw err("音乐不存在");
            List<JsonObject> list = videos(st, r, v -> i(v, "status") == 0 && voice.equals(s(v, "voiceid")));
            if ("0".equals(r.opt("type"))) list.sort((a, b) -> Integer.compare(i(b, "shareCount"), i(a, "shareCount"))); // 0 hot, 1 newest
            else java.util.Collections.reverse(list);
            return page(list, r);
        });
        s.auth("/livenet/videoview/queryvideoview", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject v : st.videos.values()) if (r.user.uid.equals(s(v, "customeruid"))) list.add(snakeVideo(st, r, v));
            return page(list, r);
        });
        s.auth("/livenet/videoview/deletevideoview", r -> {
            JsonObject v = st.video(r.req("uid"));
            r.req("status");
            if (!r.user.uid.equals(s(v, "customeruid"))) throw err("只能删除自己的视频");
            st.videos.remove(s(v, "uid"));
            for (Store.User u : st.users.values()) u.collectVideos.remove(s(v, "uid"));
            return o("isok", true);
        });

        // ------------------------------------------------ publishing (Qiniu token, upload, save)
        s.auth("/livenet/video/getuptoken", r -> {
            String key = "files/video/" + r.user.uid + "/" + st.nextId("v") + ".mp4";
            // Qiniu's token shape, which its SDK parses: access key, signature, Base64 (URL-safe) policy
            // with scope and deadline.
            String policy = o("scope", "jiubao:" + key, "deadline", Store.now() / 1000 + 3600).toString();
            // The middle part is random digits from digits(20), not the HMAC-SHA1 of the encoded
            // policy that Qiniu signs a real token with, so no Qiniu server would take it and this
            // one accepts it only by lookup in upTokens.
            String token = "standin:" + st.digits(20) + ":"
                    + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
            st.upTokens.put(token, key);
            return o("upToken", token, "key", key, "path", key);
        });
        s.on("/", r -> qiniu(st, r));
        s.prefix("/mkblk", r -> qiniu(st, r));
        s.prefix("/bput", r -> qiniu(st, r));
        s.prefix("/mkfile", r -> qiniu(st, r));
        s.auth("/livenet/videoview/savevideoview", r -> {
            String url = r.req("videoUrl");
            if (!st.files.containsKey("/" + url)) throw err("视频文件不存在，请重新上传");
            String title = r.req("videoTitle");
            String voice = r.opt("voiceid");
            String topic = r.opt("topicid");
            if (voice != null && !st.music.containsKey(voice)) throw err("音乐不存在");
            if (topic != null && !st.topics.containsKey(topic)) throw err("话题不存在");
            String id = st.nextId("vd");
            JsonObject v = o("uid", id, "videoTitle", title, "video_details", r.opt("videoDetails", ""), "shopvideo", s.baseUrl() + url,
                    "shopPic", r.opt("videoPic", ""), "type", 2, "status", 0, "reason", "",
                    "customeruid", r.user.uid, "realname", s(r.user.info, "nickName"), "photoUrl", s(r.user.info, "archivePath"),
                    "shopuid", s(r.user.info, "shopUid"), "shopname", "", "liveUid", "", "livestate", 0, "istoday", 1,
                    "commentCount", 0, "shareCount", 0, "collectcount", 0, "voiceid", voice == null ? "" : voice,
                    "topicid", topic == null ? "" : topic, "createTime", Store.now());
            st.videos.put(id, v);
            if (topic != null) st.topics.get(topic).addProperty("clickcount", i(st.topics.get(topic), "clickcount") + 1);
            return "发布成功";
        });

        // ------------------------------------------------ comments
        s.on("/livenet/videocomment/getvideocommentlist", r -> {
            JsonObject v = st.video(r.req("videoUid"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : st.videoComments) if (s(v, "uid").equals(s(c, "videoUid"))) list.add(commentView(r, v, c));
            JsonObject p = page(list, r);
            return o("page", p);
        });
        s.on("/livenet/videocomment/getvideocommentinfobyuid", r -> {
            JsonObject c = comment(st, r.req("commentUid"));
            return commentView(r, st.videos.get(s(c, "videoUid")), c);
        });
        s.on("/livenet/videocomment/getvideocommentreplylist", r -> {
            JsonObject c = comment(st, r.req("commentUid"));
            String skip = r.opt("notReplyUid");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject x : UserApi.objects(c.getAsJsonArray("replies"))) if (skip == null || !skip.equals(s(x, "replyUid"))) list.add(x);
            return o("page", page(list, r));
        });
        s.auth("/livenet/videocomment/savecomment", r -> {
            JsonObject v = st.video(r.req("videoUid"));
            r.req("videoType");
            String text = r.req("content");
            if (text.length() > 200) throw err("评论过长");
            JsonObject c = o("uid", st.nextId("c"), "videoUid", s(v, "uid"), "commentUserUid", r.user.uid,
                    "commentUserName", s(r.user.info, "nickName"), "content", text, "commentTime", Store.nowText(),
                    "photoUrl", s(r.user.info, "archivePath"), "paraseCount", 0, "replies", new JsonArray());
            st.videoComments.add(0, c);
            v.addProperty("commentCount", i(v, "commentCount") + 1);
            return commentView(r, v, c);
        });
        s.auth("/livenet/videocomment/savecommentreply", r -> {
            JsonObject c = comment(st, r.req("commentUid"));
            JsonObject v = st.videos.get(s(c, "videoUid"));
            String to = r.opt("replyCusId");
            Store.User target = to == null ? null : st.userByUid(to);
            JsonObject reply = o("replyUid", st.nextId("rc"), "customerUid", r.user.uid, "nickName", s(r.user.info, "nickName"),
                    "isAuthor", v != null && r.user.uid.equals(s(v, "customeruid")) ? 1 : 0, "isShowReplyUser", target == null || to.equals(s(c, "commentUserUid")) ? 1 : 0,
                    "replyNickName", target == null ? "" : s(target.info, "nickName"),
                    "isAuthorReply", v != null && to != null && to.equals(s(v, "customeruid")) ? 1 : 0, "replyContent", r.req("content"));
            c.getAsJsonArray("replies").add(reply);
            if (v != null) v.addProperty("commentCount", i(v, "commentCount") + 1);
            return reply;
        });
        s.auth("/livenet/videocomment/delcomment", r -> {
            String id = r.req("uid");
            String type = r.oneOf("type", "0", "1");
            for (JsonObject c : st.videoComments) {
                if ("0".equals(type) && id.equals(s(c, "uid"))) {
                    if (!r.user.uid.equals(s(c, "commentUserUid"))) throw err("只能删除自己的评论");
                    st.videoComments.remove(c);
                    JsonObject v = st.videos.get(s(c, "videoUid"));
                    if (v != null) v.addProperty("commentCount", Math.max(0, i(v, "commentCount") - 1 - c.getAsJsonArray("replies").size()));
                    return "删除成功";
                }
                JsonArray replies = c.getAsJsonArray("replies");
                for (int k = 0; k < replies.size(); k++) {
                    JsonObject x = replies.get(k).getAsJsonObject();
                    if ("1".equals(type) && id.equals(s(x, "replyUid"))) {
                        if (!r.user.uid.equals(s(x, "customerUid"))) throw err("只能删除自己的评论");
                        replies.remove(k);
                        return "删除成功";
                    }
                }
            }
            throw err("评论不存在");
        });

        // ------------------------------------------------ music, topics, users
        s.on("/livenet/videoview/queryvideovoicetypelist", r -> page(UserApi.objects(st.seedArray("musicTypes")), r));
        s.on("/livenet/videoview/queryvideovoiceinfolist", r -> {
            String type = r.req("voicetypeId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : st.music.values()) if (type.equals(s(m, "voicetypeId"))) list.add(m);
            return page(list, r);
        });
        s.on("/livenet/videoview/queryvoice", r -> {
            String type = r.oneOf("type", "0", "1"); // 0 hot, 1 newest (recommended)
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : st.music.values()) if ("0".equals(type) || i(m, "recomstatus") == 1) list.add(m);
            if ("0".equals(type)) list.sort((a, b) -> Integer.compare(i(b, "clickcount"), i(a, "clickcount")));
            return page(list, r);
        });
        s.on("/livenet/videoview/queryvoicelist", r -> {
            String key = r.opt("voiceTitle", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : st.music.values()) if (s(m, "voiceTitle").contains(key) || s(m, "voiceVicetitle").contains(key)) list.add(m);
            return page(list, r);
        });
        s.on("/livenet/videoview/querytopiclist", r -> {
            String key = r.opt("videoTopname", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : st.topics.values()) if (s(t, "videoTopname").contains(key)) list.add(t);
            return page(list, r);
        });
        s.on("/livenet/videoview/querycustomerlist", r -> {
            String key = r.opt("realname", "");
            List<JsonObject> list = new ArrayList<>();
            // a row opens and follows a store by its uid (customeruid "1": followed), so the stores come first
            for (JsonObject shop : st.stores.values()) if (s(shop, "shopName").contains(key)) list.add(searchStore(st, r, shop));
            for (Store.User u : st.users.values()) if (s(u.info, "nickName").contains(key)) list.add(searchUser(st, u));
            return page(list, r);
        });
        s.on("/livenet/videoview/querycustomertopiclist", r -> {
            JsonArray users = new JsonArray();
            for (Store.User u : st.users.values()) if (users.size() < 5) users.add(searchUser(st, u));
            JsonArray topics = new JsonArray();
            for (JsonObject t : st.topics.values()) if ("0".equals(s(t, "recomstatus")) || topics.size() < 3) topics.add(t);
            return o("customerList", users, "topicList", topics);
        });
    }

    interface Filter {
        boolean test(JsonObject v);
    }

    /** Videos in the camel-case BabyVideoBean shape, with the caller's collect state. */
    private static List<JsonObject> videos(Store st, Req r, Filter f) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : st.videos.values()) {
            if (!f.test(v)) continue;
            JsonObject x = v.deepCopy();
            boolean collected = r.user != null && r.user.collectVideos.contains(s(v, "uid"));
            boolean follows = r.user != null && r.user.followShops.contains(s(v, "shopuid"));
            x.addProperty("attentionId", collected ? "1" : "0");
            x.addProperty("commodityAttention", collected ? 1 : 0);
            x.addProperty("attentionShop", follows ? 1 : 0);
            // the feed leaves red packets out: the app asks getisred for them once the video plays
            x.add("redList", new JsonArray());
            list.add(x);
        }
        return list;
    }

    /** A video in the snake-case shape of VideoBean / CollectVideoBean / StoreVideoBean items. */
    static JsonObject snakeVideo(Store st, Req r, JsonObject v) {
        boolean collected = r.user != null && r.user.collectVideos.contains(s(v, "uid"));
        boolean follows = r.user != null && r.user.followShops.contains(s(v, "shopuid"));
        JsonObject shop = st.stores.get(s(v, "shopuid"));
        return o("uid", s(v, "uid"), "status", i(v, "status"), "reason", s(v, "reason"), "video_pic", s(v, "shopPic"),
                "video_title", s(v, "videoTitle"), "video_details", s(v, "video_details"), "video_url", s(v, "shopvideo"),
                "collect_count", i(v, "collectcount"), "livestate", i(v, "livestate"), "shareCount", i(v, "shareCount"),
                "shopuid", s(v, "shopuid"), "shop_id", s(v, "shopuid"), "commentCount", i(v, "commentCount"),
                "attentionShop", follows ? 1 : 0, "liveUid", s(v, "liveUid"), "attentionId", collected ? 1 : 0,
                "photo_url", shop != null ? s(shop, "photoUrl") : s(v, "photoUrl"),
                "customer_service_accid", shop != null ? s(shop, "customerServiceAccid") : "");
    }

    static JsonObject comment(Store st, String uid) {
        for (JsonObject c : st.videoComments) if (uid.equals(s(c, "uid"))) return c;
        throw err("评论不存在");
    }

    private static JsonObject commentView(Req r, JsonObject v, JsonObject c) {
        JsonObject x = c.deepCopy();
        JsonArray replies = (JsonArray) x.remove("replies");
        x.addProperty("isAuthorComment", v != null && s(c, "commentUserUid").equals(s(v, "customeruid")) ? 1 : 0);
        x.addProperty("isAttention", r.user != null && r.user.likedComments.contains(s(c, "uid")) ? 1 : 0);
        x.addProperty("replyCnt", replies.size());
        JsonArray first = new JsonArray();
        if (replies.size() > 0) first.add(replies.get(0));
        x.add("replyInfo", first);
        x.addProperty("pageNum", 1);
        x.addProperty("more", replies.size() > 1);
        return x;
    }

    private static JsonObject searchUser(Store st, Store.User u) {
        int videos = 0;
        for (JsonObject v : st.videos.values()) if (u.uid.equals(s(v, "customeruid"))) videos++;
        return o("uid", u.uid, "customeruid", "0", "accid", s(u.info, "accid"), "archivepath", s(u.info, "archivePath"),
                "realname", s(u.info, "nickName"), "jiubaonum", s(u.info, "inviteCode"), "collectCount", String.valueOf(u.collectVideos.size()),
                "videonum", videos, "num", u.fans.size());
    }

    private static JsonObject searchStore(Store st, Req r, JsonObject shop) {
        String id = s(shop, "uid");
        int videos = 0;
        for (JsonObject v : st.videos.values()) if (id.equals(s(v, "shopuid"))) videos++;
        boolean follows = r.user != null && r.user.followShops.contains(id);
        return o("uid", id, "customeruid", follows ? "1" : "0", "accid", s(shop, "customerServiceAccid"), "archivepath", s(shop, "photoUrl"),
                "realname", s(shop, "shopName"), "jiubaonum", "", "collectCount", "0", "videonum", videos, "num", i(shop, "followNum"));
    }

    // ---------------------------------------------------------------- Qiniu upload

    /** Qiniu's upload API: form upload at "/" and the resumable mkblk / bput / mkfile steps. */
    private static Object qiniu(Store st, Req r) {
        String auth = r.headers.getOrDefault("authorization", "");
        String token = auth.startsWith("UpToken ") ? auth.substring(8).trim() : r.opt("token");
        // A token passes here if upTokens holds it, and the deadline in its policy is never read;
        // Qiniu checks the token's signature and answers 401 to one past its deadline.
        if (token == null || !st.upTokens.containsKey(token)) return qiniuError(401, "bad token");
        String key = st.upTokens.get(token);
        String path = norm(r.path);
        if (path.equals("/")) {
            if (r.files().isEmpty()) return qiniuError(400, "file is empty");
            if (r.opt("key") != null && !key.equals(r.opt("key"))) return qiniuError(403, "key doesn't match with scope");
            Part p = r.files().get(0);
            st.files.put("/" + key, p.bytes);
            st.fileTypes.put("/" + key, "video/mp4");
            // The hash is the CRC32 of the bytes in hex, where Qiniu returns the file's etag, a
            // URL-safe Base64 value built on SHA-1.
            return Raw.json(o("key", key, "hash", crc(p.bytes)));
        }
        String[] seg = path.substring(1).split("/");
        // Qiniu's paths carry sizes, mkblk/<blockSize> and bput/<ctx>/<nextChunkOffset>, and it
        // checks them; here every segment after the ctx is ignored, so a chunk is appended
        // whatever offset or block size the client sends.
        if (seg[0].equals("mkblk") || seg[0].equals("bput")) {
            ByteArrayOutputStream block;
            String ctx;
            if (seg[0].equals("mkblk")) {
                ctx = st.nextId("ctx");
                block = new ByteArrayOutputStream();
                BLOCKS.put(ctx, block);
            } else {
                ctx = seg.length > 1 ? seg[1] : "";
                block = BLOCKS.get(ctx);
                if (block == null) return qiniuError(701, "bad ctx");
            }
            byte[] chunk = r.body;
            block.write(chunk, 0, chunk.length);
            CRC32 c = new CRC32();
            c.update(chunk);
            return Raw.json(o("ctx", ctx, "checksum", crc(chunk), "crc32", c.getValue(), "offset", block.size(),
                    "host", st.server.baseUrl(), "expired_at", Store.now() / 1000 + 3600));
        }
        // The size in mkfile/<fileSize>/... is never compared with the joined blocks, which Qiniu
        // checks; only a key segment is read from the path.
        if (seg[0].equals("mkfile")) {
            for (int k = 1; k + 1 < seg.length; k++) {
                if (seg[k].equals("key") && !key.equals(new String(Base64.getUrlDecoder().decode(seg[k + 1]), StandardCharsets.UTF_8))) {
                    return qiniuError(403, "key doesn't match with scope");
                }
            }
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            for (String ctx : new String(r.body, StandardCharsets.UTF_8).split(",")) {
                ByteArrayOutputStream b = BLOCKS.remove(ctx.trim());
                if (b == null) return qiniuError(701, "bad ctx");
                all.write(b.toByteArray(), 0, b.size());
            }
            st.files.put("/" + key, all.toByteArray());
            st.fileTypes.put("/" + key, "video/mp4");
            return Raw.json(o("key", key, "hash", crc(all.toByteArray())));
        }
        return qiniuError(404, "no such api");
    }

    private static Raw qiniuError(int status, String error) {
        byte[] b = o("error", error).toString().getBytes(StandardCharsets.UTF_8);
        return new Raw(status, "application/json", b);
    }

    private static String crc(byte[] b) {
        CRC32 c = new CRC32();
        c.update(b);
        return Long.toHexString(c.getValue());
    }
}
