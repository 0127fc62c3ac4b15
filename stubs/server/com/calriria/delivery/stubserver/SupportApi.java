/*
 * Stand-in server, support area: takes the place of the backend's helpdesk (issue types, the
 * user's journeys, tickets, ticket details, discussions), FAQ and notification-list endpoints.
 * Issue types and FAQ come from data.json; tickets, discussions and notifications live in the
 * Store. POST /stub/support/reply {ticket_id, message} plays the support desk answering a ticket;
 * photos sent with tickets and messages are kept in the Store and served under /uploads/.
 */
package com.calriria.delivery.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.calriria.delivery.stubserver.StubServer.fail;
import static com.calriria.delivery.stubserver.StubServer.ok;
import static com.calriria.delivery.stubserver.Store.text;

class SupportApi {

    private final StubServer server;
    private final Store store;

    SupportApi(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.post("User/v2/helpdesk/Helpdesk_issue_type/listIssueType", req -> ok("Issue types", store.arr("issue_types")));
        server.post("User/v2/helpdesk/Helpdesk_user/getJournies", this::journeys);
        server.post("User/v2/helpdesk/Helpdesk_user/createTicket", this::createTicket);
        server.post("User/v2/helpdesk/Helpdesk_user/listTickets", this::listTickets);
        server.post("User/v2/helpdesk/Helpdesk_user/ticketDetails", this::ticketDetails);
        server.post("User/v2/helpdesk/Helpdesk_user/discussionList", this::discussionList);
        server.post("User/v2/helpdesk/Helpdesk_user/createDiscussionFromUser", this::createDiscussion);
        server.post("User/v2/Faq/getQuestionAnswers", this::faq);
        server.post("Notification/notificationList", this::notifications);
        server.prefix("/stub/support/reply", this::supportReply);
        server.prefix("/uploads/", this::uploaded);
    }

    private Object journeys(StubServer.Request req) {
        String userId = String.valueOf(req.userId());
        JsonArray ids = new JsonArray();
        synchronized (store) {
            for (int i = store.journeys.size() - 1; i >= 0; i--) {
                JsonObject j = store.journeys.get(i);
                if (!text(j, "user_id").equals(userId)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("journey_id", text(j, "journey_id"));
                ids.add(o);
            }
        }
        JsonObject r = new JsonObject();
        r.add("journeyIds", ids);
        return ok("Journeys", r);
    }

    private JsonObject ticket(String id, int userId) {
        synchronized (store) {
            for (JsonObject t : store.tickets) {
                if (text(t, "ticket_id").equals(id.trim()) && t.get("user_id").getAsInt() == userId) return t;
            }
        }
        return null;
    }

    private JsonObject issueType(String id) {
        for (JsonElement e : store.arr("issue_types")) {
            if (text(e.getAsJsonObject(), "issue_type_id").equals(id.trim())) return e.getAsJsonObject();
        }
        return null;
    }

    private Object createTicket(StubServer.Request req) {
        int userId = req.userId();
        JsonObject user = store.user(userId);
        if (user == null) return fail("Please sign in to raise a ticket");
        if (issueType(req.str("issue_type_id")) == null) return fail("Choose an issue type");
        String subject = req.str("subject").trim(), description = req.str("description").trim();
        if (subject.isEmpty()) return fail("Enter a subject");
        if (description.isEmpty()) return fail("Enter a description");
        String journeyId = req.str("journey_id").trim();
        JsonObject journey = null;
        if (!journeyId.isEmpty()) {
            synchronized (store) {
                for (JsonObject j : store.journeys) if (text(j, "journey_id").equals(journeyId)) journey = j;
            }
            if (journey == null || !text(journey, "user_id").equals(String.valueOf(userId))) return fail("No such order");
        }
        JsonObject t = new JsonObject();
        t.addProperty("ticket_id", String.valueOf(store.newId()));
        t.addProperty("user_id", userId);
        t.addProperty("industry_type", req.has("industry_type") ? req.str("industry_type") : "4");
        t.addProperty("issue_type_id", req.str("issue_type_id"));
        t.addProperty("subject", subject);
        t.addProperty("journey_id", journeyId);
        t.addProperty("order_id", journey == null ? "" : text(journey, "reference_number"));
        t.addProperty("ticket_status", 1);
        t.addProperty("ticket_dt", Store.now());
        JsonArray images = new JsonArray();
        JsonElement sent = req.body.get("images");
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement e : sent.getAsJsonArray()) {
                JsonObject im = new JsonObject();
                im.addProperty("ticket_image", photo(e.isJsonPrimitive() ? e.getAsString() : e.toString()));
                images.add(im);
            }
        } else if (sent != null && sent.isJsonPrimitive() && !sent.getAsString().isEmpty()) {
            for (String s : sent.getAsString().split(",")) {
                JsonObject im = new JsonObject();
                im.addProperty("ticket_image", photo(s.trim()));
                images.add(im);
            }
        }
        t.add("ticket_images", images);
        synchronized (store) {
            store.tickets.add(t);
        }
        addDiscussion(t, userId, 0, description, "");
        return ok("Your ticket was raised", null);
    }

    private void addDiscussion(JsonObject ticket, int senderId, int receiverId, String message, String image) {
        JsonObject d = new JsonObject();
        d.addProperty("discussion_id", store.newId());
        d.addProperty("ticket_id", text(ticket, "ticket_id"));
        d.addProperty("sender_id", String.valueOf(senderId));
        d.addProperty("receiver_id", String.valueOf(receiverId));
        d.addProperty("message", message);
        d.addProperty("discussion_dt", Store.now());
        d.addProperty("msg_image", image == null || image.isEmpty() ? "" : photo(image));
        synchronized (store) {
            store.discussions.add(d);
        }
    }

    private List<JsonObject> discussionsOf(String ticketId) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (store) {
            for (JsonObject d : store.discussions) if (text(d, "ticket_id").equals(ticketId)) out.add(d);
        }
        return out;
    }

    private Object listTickets(StubServer.Request req) {
        int userId = req.userId();
        JsonArray list = new JsonArray();
        synchronized (store) {
            for (int i = store.tickets.size() - 1; i >= 0; i--) {
                JsonObject t = store.tickets.get(i);
                if (t.get("user_id").getAsInt() != userId) continue;
                JsonObject o = new JsonObject();
                o.addProperty("ticket_id", text(t, "ticket_id"));
                o.addProperty("subject", text(t, "subject"));
                o.addProperty("ticket_status", t.get("ticket_status").getAsInt());
                o.addProperty("ticket_dt", text(t, "ticket_dt"));
                list.add(o);
            }
        }
        JsonObject r = new JsonObject();
        r.add("list_of_tickets", list);
        return ok(list.size() == 0 ? "No tickets yet" : "Tickets", r);
    }

    private Object ticketDetails(StubServer.Request req) {
        JsonObject t = ticket(req.str("ticket_id"), req.userId());
        if (t == null) return fail("No such ticket");
        JsonObject r = new JsonObject();
        for (String k : new String[]{"ticket_id", "industry_type", "issue_type_id", "subject", "order_id", "journey_id", "ticket_dt"}) {
            r.addProperty(k, text(t, k));
        }
        JsonObject type = issueType(text(t, "issue_type_id"));
        r.addProperty("issue_type_name", text(type, "issue_type_name"));
        r.addProperty("ticket_status", t.get("ticket_status").getAsInt());
        JsonArray ds = new JsonArray();
        for (JsonObject d : discussionsOf(text(t, "ticket_id"))) {
            JsonObject o = new JsonObject();
            o.addProperty("message", text(d, "message"));
            o.addProperty("discussion_dt", text(d, "discussion_dt"));
            ds.add(o);
        }
        r.add("discussions", ds);
        synchronized (store) {
            r.add("ticket_images", t.getAsJsonArray("ticket_images").deepCopy());
        }
        return ok("Ticket details", r);
    }

    private JsonObject discussionUser(String userId) {
        JsonObject o = new JsonObject();
        JsonObject u = "0".equals(userId) ? null : store.user(Integer.parseInt(userId));
        o.addProperty("user_id", userId);
        o.addProperty("name", u == null ? "Support" : text(u, "name"));
        // no photo: null (the app's image loader refuses an empty address)
        o.addProperty("image", u == null || text(u, "image").isEmpty() ? null : text(u, "image"));
        o.addProperty("contact", u == null ? "" : text(u, "contact"));
        o.addProperty("email_id", u == null ? "" : text(u, "email_id"));
        o.addProperty("user_type", u == null ? "2" : "1");
        return o;
    }

    private Object discussionList(StubServer.Request req) {
        JsonObject t = ticket(req.str("ticket_id"), req.userId());
        if (t == null) return fail("No such ticket");
        int offset = Math.max(0, req.integer("offset", 0)), limit = req.integer("limit", 10);
        if (limit <= 0) limit = 10;
        List<JsonObject> all = discussionsOf(text(t, "ticket_id"));
        JsonArray out = new JsonArray();
        for (JsonObject d : all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size()))) {
            JsonObject o = d.deepCopy();
            o.add("user", discussionUser(text(d, "sender_id")));
            out.add(o);
        }
        return ok(out.size() == 0 ? "No more messages" : "Messages", out);
    }

    private Object createDiscussion(StubServer.Request req) {
        int userId = req.userId();
        JsonObject t = ticket(req.str("ticket_id"), userId);
        if (t == null) return fail("No such ticket");
        if (t.get("ticket_status").getAsInt() != 1) return fail("This ticket is closed");
        String message = req.str("message").trim();
        if (message.isEmpty() && req.str("image").trim().isEmpty()) return fail("Enter a message");
        addDiscussion(t, userId, 0, message, req.str("image").trim());
        return ok("Message sent", null);
    }

    /** A photo the app sent (base64), kept on this server: its address. */
    private String photo(String base64) {
        String path = store.upload(base64);
        return path.startsWith("uploads/") ? server.url() + path : path;
    }

    /** GET /uploads/ID.jpg: a kept photo. */
    private Object uploaded(StubServer.Request req) {
        byte[] bytes;
        synchronized (store) {
            bytes = store.uploads.get(req.path.substring(1));
        }
        return bytes == null ? StubServer.Reply.json(404, fail("No such photo")) : new StubServer.Reply(200, "image/jpeg", bytes);
    }

    /** POST /stub/support/reply {ticket_id, message[, close]}: the support desk answers a ticket. */
    private Object supportReply(StubServer.Request req) {
        JsonObject p = req.body.deepCopy();
        req.query.forEach((k, v) -> {
            if (!p.has(k)) p.addProperty(k, v);
        });
        JsonObject t = null;
        synchronized (store) {
            for (JsonObject x : store.tickets) if (text(x, "ticket_id").equals(text(p, "ticket_id"))) t = x;
        }
        if (t == null) return StubServer.Reply.json(404, fail("No such ticket"));
        int userId = t.get("user_id").getAsInt();
        if (!text(p, "message").isEmpty()) addDiscussion(t, 0, userId, text(p, "message"), "");
        if ("true".equalsIgnoreCase(text(p, "close")) || "1".equals(text(p, "close"))) {
            synchronized (store) {
                t.addProperty("ticket_status", 2);
            }
        }
        store.notify(userId, "Support replied to your ticket: " + text(t, "subject"), 5, text(t, "journey_id"));
        return ok("Reply added", null);
    }

    private Object faq(StubServer.Request req) {
        int type = req.integer("question_type", 0);
        int offset = Math.max(0, req.integer("offset", 0)), limit = req.integer("limit", 20);
        if (limit <= 0) limit = 20;
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : store.arr("faq")) {
            JsonObject q = e.getAsJsonObject();
            if (type == 0 || type == q.get("question_type").getAsInt()) all.add(q);
        }
        JsonArray out = new JsonArray();
        for (JsonObject q : all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size()))) out.add(q);
        return ok(out.size() == 0 ? "No more questions" : "FAQ", out);
    }

    /**
     * The user's notifications, newest first, with the unread count; read=true (the list screen)
     * marks the ones listed as read.
     */
    private Object notifications(StubServer.Request req) {
        int userId = req.userId();
        int offset = Math.max(0, req.integer("offset", 0)), limit = req.integer("limit", 10);
        if (limit <= 0) limit = 10;
        boolean markRead = "true".equalsIgnoreCase(req.str("read"));
        JsonArray list = new JsonArray();
        int unread = 0;
        synchronized (store) {
            List<JsonObject> mine = new ArrayList<>();
            for (int i = store.notifications.size() - 1; i >= 0; i--) {
                JsonObject n = store.notifications.get(i);
                if (n.get("user_id").getAsInt() != userId) continue;
                mine.add(n);
                if (!n.get("is_read").getAsBoolean()) unread++;
            }
            for (JsonObject n : mine.subList(Math.min(offset, mine.size()), Math.min(offset + limit, mine.size()))) {
                list.add(n.deepCopy());
                if (markRead && !n.get("is_read").getAsBoolean()) {
                    n.addProperty("is_read", true);
                    unread--;
                }
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("notification_count", unread);
        r.add("list", list);
        return ok(list.size() == 0 ? "No notifications" : "Notifications", r);
    }
}
