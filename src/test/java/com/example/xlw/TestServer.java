package com.example.xlw;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.example.xlw.utils.SpUtils;
import com.example.xlw.utils.ToLoginUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import shopserver.Member;
import shopserver.ShopServer;

/** The stand-in shop server, started once on a free loopback port, with the setting pointed at it. */
public final class TestServer {

    public static final ShopServer SERVER = start();

    private TestServer() {
    }

    private static ShopServer start() {
        try {
            ShopServer server = new ShopServer(0);
            System.setProperty("xlw.server", server.baseUrl());
            return server;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The path's next request is refused, as a busy server refuses it; the ones after it are served again. */
    public static void failOnce(String path) {
        replyOnce(path, call -> {
            throw new ShopServer.Refused("500", "服务器繁忙，请稍后重试");
        });
    }

    /** The path's next request gets this reply; the ones after it are served again. */
    @SuppressWarnings("unchecked")
    public static void replyOnce(String path, ShopServer.Route reply) {
        try {
            java.lang.reflect.Field routes = ShopServer.class.getDeclaredField("routes");
            routes.setAccessible(true);
            ShopServer.Route own = ((java.util.Map<String, ShopServer.Route>) routes.get(SERVER)).get(path);
            SERVER.route(path, call -> {
                SERVER.route(path, own);
                return reply.handle(call);
            });
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits, ten seconds at most, until the threads of requests, uploads and image loads have stayed idle a while. */
    public static void waitForRequests() {
        long end = System.currentTimeMillis() + 10000;
        for (int idle = 0; idle < 3 && System.currentTimeMillis() < end; idle = working() ? 0 : idle + 1) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** RxJava's io threads run the requests; OkHttp names a thread after the upload it runs; Glide's are "glide-". */
    private static boolean working() {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> thread.getState() == Thread.State.RUNNABLE
                && (thread.getName().startsWith("RxCachedThreadScheduler") || thread.getName().startsWith("OkHttp http")
                        || thread.getName().startsWith("glide-")));
    }

    /** Asks the list for its next page, once the footer's earlier animation is over, and lets the request go out. */
    public static void loadMore(SmartRefreshLayout pages) {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(pages.autoLoadMore());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Asks the list for its next page with the path refused once, and waits until the refusal is shown. */
    public static void loadAFailedPage(String path, SmartRefreshLayout pages) {
        failOnce(path);
        loadMore(pages);
        waitUntil(() -> ShadowToast.showedToast("服务器繁忙，请稍后重试"));
    }

    /**
     * Idles the main looper until the condition holds (replies arrive on an IO thread), at most 10 s, then lets
     * the requests still out answer too, so that a screen's older answer cannot undo what the test does next.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        waitForRequests();
        ShadowLooper.idleMainLooper();
    }

    /** A member of the server, logged in on the app as LoginPhoneActivity leaves it after a log-in by SMS. */
    public static Member loggedIn(String mobile) {
        Member member = SERVER.members.get(mobile);
        if (member == null) {
            member = SERVER.newMember(mobile);
        }
        member.token = java.util.UUID.randomUUID().toString();
        Context context = RuntimeEnvironment.getApplication();
        SpUtils.putString(context, "ACCESS_TOKEN", member.token);
        SpUtils.putInt(context, "USER_lID", member.id);
        SpUtils.putString(context, "USER_sName", member.name);
        SpUtils.putString(context, "USER_sMobile", member.mobile);
        SpUtils.putIsAgree(context, true);
        // The customer-service user that LoginPhoneActivity saves (the goods detail reads it).
        com.sobot.chat.api.model.Information info = new com.sobot.chat.api.model.Information();
        info.setPartnerid(member.id + "");
        info.setUser_nick(member.name);
        info.setUser_tels(member.mobile);
        SpUtils.saveObject(context, "KEFU_infomation", info);
        ToLoginUtil.validTicket = true;
        return member;
    }
}
