/*
 * Stand-in server, order area: takes the place of the backend's load check, quotation, coupons,
 * discount, journey (create, list, details, cancel), driver rating and transactions endpoints,
 * and plays the driver app's side (/stub/driver/assign, /stub/driver/status): it assigns a
 * driver, moves the journey's status and publishes the driver's message on the driver's PubNub
 * channel. Fares follow from the distances computed here and the rates of data.json. It also
 * serves the plain placeholder pictures behind the data's image addresses (/stub/images/).
 */
package com.calriria.delivery.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import static com.calriria.delivery.stubserver.StubServer.fail;
import static com.calriria.delivery.stubserver.StubServer.ok;
import static com.calriria.delivery.stubserver.Store.money;
import static com.calriria.delivery.stubserver.Store.num;
import static com.calriria.delivery.stubserver.Store.text;

/**
 * Answers the app's order calls from the in-memory Store instead of a real backend: register binds
 * each backend path and the /stub/ paths to a handler, and most handlers read the request, check
 * it and reply through StubServer's ok or fail. The load check, quotation and order placing share
 * weightKg and quote, so a fare is rebuilt on each call from server.home's road distances and the
 * rates in the data. Journeys live in store.journeys and are read and changed while holding the
 * store's lock. A new journey starts pending and moves on only through cancel or the
 * /stub/driver/assign and /stub/driver/status calls; the driver calls set the driver's state, fill
 * the journey's tracking and payment, and publish the driver's message through server.home. A card
 * order is placed only against a paid wallet-side transaction that covers the final fare, which is
 * then marked used. A wallet order takes the fare from the Store's balance, and a cancel gives it
 * back.
 */
class OrderApi {

    /** Journey statuses as the app's screens read them. */
    static final int PENDING = 1, ASSIGNED = 2, ARRIVED = 3, IN_TRANSIT = 4, DELIVERED = 5, CANCELLED = -1;
    static final String CASH = "1", CARD = "2", WALLET = "4";

    private static final SecureRandom RANDOM = new SecureRandom();
    private final StubServer server;
    private final Store store;

    OrderApi(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.post("User/Journey/checkVehicleParcelMaxLoad", this::maxLoad);
        server.post("User/Journey/quotationNew", this::quotation);
        server.post("User/v2/Discount/allDiscounts", this::allDiscounts);
        server.post("User/Journey/getDiscount", this::getDiscount);
        server.post("User/Journey/requestJourneyNew", this::requestJourney);
        server.post("User/Journey/userJourneyNew", this::userJourneys);
        server.post("User/Journey/getJourneyNew", this::getJourney);
        server.post("User/Journey/cancel", this::cancel);
        server.post("User/Journey/ratingToDriver", this::rateDriver);
        server.post("User/Journey/userTransactions", this::transactions);
        server.prefix("/stub/driver/assign", this::driverAssign);
        server.prefix("/stub/driver/status", this::driverStatus);
        server.prefix("/stub/images/", this::image);
    }

    /** GET /stub/images/<name>.png: a plain placeholder picture (one solid square) for the image addresses of the data. */
    private Object image(StubServer.Request req) throws java.io.IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(0xF57C00));
        g.fillRect(0, 0, 48, 48);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return new StubServer.Reply(200, "image/png", out.toByteArray());
    }

    // ---- load check ----

    /** Parcels of a request: "parcels" at the top or inside each "drop_off" entry. */
    private static List<JsonObject> parcelsOf(JsonObject body) {
        List<JsonObject> out = new ArrayList<>();
        if (body.has("parcels") && body.get("parcels").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("parcels")) out.add(e.getAsJsonObject());
        }
        if (body.has("drop_off") && body.get("drop_off").isJsonArray()) {
            for (JsonElement d : body.getAsJsonArray("drop_off")) {
                JsonObject drop = d.getAsJsonObject();
                if (drop.has("parcels") && drop.get("parcels").isJsonArray()) {
                    for (JsonElement e : drop.getAsJsonArray("parcels")) out.add(e.getAsJsonObject());
                }
            }
        }
        return out;
    }

    double weightKg(List<JsonObject> parcels) {
        JsonObject weights = store.obj("parcel_weights_kg");
        double total = 0;
        for (JsonObject p : parcels) {
            String type = text(p, "parcel");
            double each = weights.has(type) ? weights.get(type).getAsDouble() : 1;
            double qty = Math.max(1, num(p, "quantity"));
            total += each * qty;
        }
        return total;
    }

    private Object maxLoad(StubServer.Request req) {
        JsonObject vt = server.home.vehicleType(req.str("vehicle_type_id"));
        if (vt == null) return fail("Choose a vehicle type");
        List<JsonObject> parcels = parcelsOf(req.body);
        double weight = req.has("weight") ? req.dbl("weight", 0) : weightKg(parcels);
        double max = num(vt, "max_load");
        if (weight > max) {
            return fail(String.format("The parcels weigh about %s %s, more than the %s can carry (%s %s)",
                    money(weight), text(vt, "unit"), text(vt, "vehicle_type"), text(vt, "max_load"), text(vt, "unit")));
        }
        return ok("The parcels fit the " + text(vt, "vehicle_type"), null);
    }

    // ---- quotation ----

    /** The drops of a request: a "drop_off" list, or drop_off_lat_N/drop_off_lon_N (N = 1..4). */
    private static List<JsonObject> dropsOf(StubServer.Request req) {
        List<JsonObject> out = new ArrayList<>();
        if (req.body.has("drop_off") && req.body.get("drop_off").isJsonArray()) {
            for (JsonElement e : req.body.getAsJsonArray("drop_off")) out.add(e.getAsJsonObject());
            return out;
        }
        for (int i = 1; i <= 4; i++) {
            if (!req.has("drop_off_lat_" + i)) continue;
            JsonObject d = new JsonObject();
            d.addProperty("drop_off_lat", req.str("drop_off_lat_" + i));
            d.addProperty("drop_off_lon", req.str("drop_off_lon_" + i));
            d.addProperty("drop_off_address", req.str("drop_off_address_" + i));
            out.add(d);
        }
        return out;
    }

    /** Pickup as lat, lon: "pickup_lat"/"pickup_lon" at the top or inside "pickup". */
    private static double[] pickupOf(StubServer.Request req) {
        JsonObject p = req.body.has("pickup") && req.body.get("pickup").isJsonObject() ? req.body.getAsJsonObject("pickup") : req.body;
        if (text(p, "pickup_lat").isEmpty() || text(p, "pickup_lon").isEmpty()) return null;
        return new double[]{num(p, "pickup_lat"), num(p, "pickup_lon")};
    }

    /**
     * The fare: per drop, the distance from the previous stop priced at the base fare for the
     * first base_km and rate_per_km after; extra pay for each drop after the first; insurance on
     * the estimated value when insured; tax on the whole. The answer has QuatationRes's names.
     */
    JsonObject quote(JsonObject vt, double[] pickup, List<JsonObject> drops, boolean insured, double estimatedValue) {
        JsonObject rate = vt.getAsJsonObject("rate");
        JsonObject fares = store.obj("fares");
        double baseFare = num(rate, "base_fare"), baseKm = num(rate, "base_km"), perKm = num(rate, "rate_per_km");
        double extraPerDrop = num(fares, "extra_pay_per_drop"), taxPct = num(fares, "tax_percent");
        double nightCharge = num(fares, "night_charge"), surge = num(fares, "surge_charge");
        JsonArray bills = new JsonArray();
        double totalKm = 0, distanceFare = 0, totalMinutes = 0;
        double[] from = pickup;
        int n = 0;
        for (JsonObject d : drops) {
            n++;
            double[] to = {num(d, "drop_off_lat"), num(d, "drop_off_lon")};
            double km = server.home.roadKm(from[0], from[1], to[0], to[1]);
            int minutes = server.home.minutesFor(km);
            double legDistanceFare = Math.max(0, km - (n == 1 ? baseKm : 0)) * perKm;
            double legBase = n == 1 ? baseFare : 0;
            double legExtra = n == 1 ? 0 : extraPerDrop;
            double legFare = legBase + legDistanceFare + legExtra;
            JsonObject b = new JsonObject();
            b.addProperty("dropoff_point", n);
            b.addProperty("drop_off_lat", text(d, "drop_off_lat"));
            b.addProperty("drop_off_lon", text(d, "drop_off_lon"));
            b.addProperty("drop_off_address", text(d, "drop_off_address"));
            b.addProperty("distance", money(km) + " km");
            b.addProperty("estiamted_time", minutes + " mins");
            b.addProperty("base_fare", round(legBase));
            b.addProperty("distance_fare", round(legDistanceFare));
            b.addProperty("extra_pay", round(legExtra));
            b.addProperty("insurance_cost", 0.0);
            b.addProperty("delivery_fare", round(legBase + legDistanceFare));
            b.addProperty("night_charge", 0.0);
            b.addProperty("surge_charge", 0.0);
            b.addProperty("total_fare", round(legFare));
            b.addProperty("estimated_fare", round(legFare));
            b.addProperty("final_fare", round(legFare));
            b.addProperty("type_delivery_id", "1");
            b.addProperty("delivery_type_name", "Standard");
            b.addProperty("journey_receiver_id", "");
            bills.add(b);
            totalKm += km;
            distanceFare += legDistanceFare;
            totalMinutes += minutes;
            from = to;
        }
        double extra = Math.max(0, n - 1) * extraPerDrop;
        double insurance = insured ? estimatedValue * num(fares, "insurance_percent") / 100 : 0;
        double deliveryFare = baseFare + distanceFare;
        double beforeTax = deliveryFare + extra + insurance + nightCharge + surge;
        double tax = beforeTax * taxPct / 100;
        double total = beforeTax + tax;
        JsonObject q = new JsonObject();
        q.addProperty("distance", money(totalKm) + " km");
        q.addProperty("estiamted_time", Math.round(totalMinutes) + " mins");
        q.addProperty("base_fare", round(baseFare));
        q.addProperty("distance_fare", round(distanceFare));
        q.addProperty("extra_pay", round(extra));
        q.addProperty("insurance_cost", round(insurance));
        q.addProperty("delivery_fare", round(deliveryFare));
        q.addProperty("night_charge", round(nightCharge));
        q.addProperty("surge_charge", money(surge));
        q.addProperty("tax_percent", money(taxPct));
        q.addProperty("tax", round(tax));
        q.addProperty("total_fare", round(total));
        q.addProperty("estimated_fare", round(total));
        q.addProperty("final_fare", round(total));
        q.add("estimated_bill", bills);
        q.addProperty("_km", totalKm);
        q.addProperty("_minutes", totalMinutes);
        return q;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private Object quotation(StubServer.Request req) {
        JsonObject vt = server.home.vehicleType(req.str("vehicle_type_id"));
        if (vt == null) return fail("Choose a vehicle type");
        double[] pickup = pickupOf(req);
        List<JsonObject> drops = dropsOf(req);
        if (pickup == null || drops.isEmpty()) return fail("A pickup and at least one drop are needed for a quotation");
        JsonObject q = quote(vt, pickup, drops, "1".equals(req.str("isInsured")), req.dbl("parcel_estimated_value", 0));
        if (num(q, "_km") > num(vt, "maximum_trip_distance")) {
            return fail("The trip is longer than the " + text(vt, "vehicle_type") + " rides (" + text(vt, "maximum_trip_distance") + " km)");
        }
        q.remove("_km");
        q.remove("_minutes");
        return ok("Quotation", q);
    }

    // ---- coupons and discounts ----

    private static boolean validToday(JsonObject c) {
        String today = Store.today();
        return today.compareTo(text(c, "valid_from")) >= 0 && today.compareTo(text(c, "valid_to")) <= 0;
    }

    private Object allDiscounts(StubServer.Request req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.arr("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (!validToday(c)) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"discount_name", "discount_type_name", "valid_from", "valid_to"}) {
                o.addProperty(k, text(c, k));
            }
            o.addProperty("discount_image", server.url() + text(c, "discount_image"));
            out.add(o);
        }
        return ok(out.size() == 0 ? "No coupons now" : "Coupons", out);
    }

    private JsonObject coupon(String name) {
        for (JsonElement e : store.arr("coupons")) {
            if (text(e.getAsJsonObject(), "discount_name").equalsIgnoreCase(name.trim())) return e.getAsJsonObject();
        }
        return null;
    }

    /** The discount of a coupon on a fare (percentage or flat, capped by max_discount and the fare). */
    static double discountOn(JsonObject c, double fare) {
        double v = num(c, "discount_value");
        double amount = "1".equals(text(c, "is_percentage")) ? fare * v / 100 : v;
        if (num(c, "max_discount") > 0) amount = Math.min(amount, num(c, "max_discount"));
        return Math.min(Math.round(amount), fare);
    }

    private Object getDiscount(StubServer.Request req) {
        String name = req.str("discount_name").trim();
        if (name.isEmpty()) return fail("Enter a promo code");
        JsonObject c = coupon(name);
        if (c == null) return fail("This promo code does not exist");
        if (!validToday(c)) return fail("This promo code is not valid today");
        double total = req.dbl("total_fare", 0);
        if (total <= 0) return fail("total_fare is required");
        double amount = discountOn(c, total);
        JsonObject r = new JsonObject();
        r.addProperty("discount_name", text(c, "discount_name"));
        r.addProperty("total_fare", money(total));
        r.addProperty("discount_amount", (int) amount);
        r.addProperty("discount_value", text(c, "discount_value"));
        r.addProperty("isPercentage", text(c, "is_percentage"));
        r.addProperty("final_fare", (int) Math.round(total - amount));
        return ok("Promo code applied", r);
    }

    // ---- journeys ----

    private static int pin() {
        return 1000 + RANDOM.nextInt(9000);
    }

    JsonObject journey(String journeyId) {
        synchronized (store) {
            for (JsonObject j : store.journeys) if (text(j, "journey_id").equals(journeyId.trim())) return j;
        }
        return null;
    }

    private Object requestJourney(StubServer.Request req) {
        int userId = req.userId();
        JsonObject user = store.user(userId);
        if (user == null) return fail("Please sign in to place an order");
        JsonObject vt = server.home.vehicleType(req.str("vehicle_type_id"));
        if (vt == null) return fail("Choose a vehicle type");
        double[] pickup = pickupOf(req);
        List<JsonObject> drops = dropsOf(req);
        JsonObject sender = req.body.has("sender") && req.body.get("sender").isJsonObject() ? req.body.getAsJsonObject("sender") : new JsonObject();
        JsonObject pick = req.body.has("pickup") && req.body.get("pickup").isJsonObject() ? req.body.getAsJsonObject("pickup") : req.body;
        if (pickup == null || drops.isEmpty()) return fail("A pickup and at least one drop are needed");
        if (drops.size() > 4) return fail("At most four drops");
        if (text(sender, "sender_name").isEmpty() || text(sender, "sender_contact").isEmpty()) return fail("The sender's name and mobile are required");
        for (JsonObject d : drops) {
            if (text(d, "receiver_name").isEmpty() || text(d, "receiver_contact").isEmpty()) return fail("Each receiver's name and mobile are required");
        }
        List<JsonObject> parcels = parcelsOf(req.body);
        if (weightKg(parcels) > num(vt, "max_load")) return fail("The parcels are too heavy for the " + text(vt, "vehicle_type"));
        String paymentType = req.str("payment_type").trim();
        if (!CASH.equals(paymentType) && !CARD.equals(paymentType) && !WALLET.equals(paymentType)) return fail("Choose a payment method");

        boolean insured = "1".equals(req.str("isInsured"));
        JsonObject q = quote(vt, pickup, drops, insured, req.dbl("parcel_estimated_value", 0));
        double total = num(q, "total_fare");
        double discount = 0;
        String discountName = req.str("discount_name").trim();
        if (!discountName.isEmpty()) {
            JsonObject c = coupon(discountName);
            if (c == null || !validToday(c)) return fail("The promo code " + discountName + " is not valid");
            discount = discountOn(c, total);
        }
        double finalFare = total - discount;

        int journeyNo = store.newId();
        String journeyId = String.valueOf(journeyNo);
        String paymentStatus = "1";
        if (CARD.equals(paymentType)) {
            JsonObject t = server.wallet == null ? null : server.wallet.onlineTransaction(req.str("transaction_id"));
            if (t == null || !"paid".equals(text(t, "state")) || num(t, "amount") + 1e-9 < finalFare) {
                return fail("The card payment was not completed, so the order was not placed");
            }
            synchronized (store) {
                t.addProperty("state", "used");
            }
            paymentStatus = "2";
        } else if (WALLET.equals(paymentType)) {
            if (store.walletMove(userId, finalFare, 2, "Payment for order " + journeyId) == null) {
                return fail("Your wallet balance is too low for this order (" + money(finalFare) + " needed)");
            }
            paymentStatus = "2";
        }

        JsonObject j = new JsonObject();
        j.addProperty("journey_id", journeyId);
        j.addProperty("order_id", journeyId);
        j.addProperty("user_id", String.valueOf(userId));
        j.addProperty("reference_number", String.valueOf(100000 + journeyNo));
        j.addProperty("jou_uuid", "jou-" + java.util.UUID.randomUUID());
        j.addProperty("pickup_pin", String.valueOf(pin()));
        j.addProperty("vehicle_type_id", text(vt, "vehicle_type_id"));
        j.addProperty("type_delivery_id", req.has("type_delivery_id") ? req.str("type_delivery_id") : "1");
        j.addProperty("delivery_type_id", text(j, "type_delivery_id"));
        j.addProperty("delivery_type_name", "Standard");
        j.addProperty("pickup_address", text(pick, "pickup_address"));
        j.addProperty("pickup_lat", String.valueOf(pickup[0]));
        j.addProperty("pickup_lon", String.valueOf(pickup[1]));
        JsonObject last = drops.get(drops.size() - 1);
        j.addProperty("drop_off_address", text(last, "drop_off_address"));
        j.addProperty("drop_off_lat", text(last, "drop_off_lat"));
        j.addProperty("drop_off_lon", text(last, "drop_off_lon"));
        j.addProperty("distance", text(q, "distance"));
        j.addProperty("estimated_distance", text(q, "distance"));
        j.addProperty("estimated_journey_time", text(q, "estiamted_time"));
        j.addProperty("estimated_fare", money(total));
        j.addProperty("journey_status", String.valueOf(PENDING));
        j.addProperty("created_at", Store.now());
        j.addProperty("updated_at", Store.now());
        j.addProperty("status_time", Store.now());
        j.addProperty("description", req.str("description"));
        j.addProperty("instructions", req.str("description"));
        j.addProperty("pickupFrom", req.str("pickupFrom"));
        j.addProperty("paymentFrom", req.str("paymentFrom"));
        j.addProperty("isInsured", insured ? "1" : "0");
        j.addProperty("isInvoice", "0");
        j.addProperty("parcel_estimated_value", req.str("parcel_estimated_value"));
        j.addProperty("insurance_cost", money(num(q, "insurance_cost")));
        j.addProperty("industry_type", "4");
        j.addProperty("driver_id", "");
        j.add("driver", JsonNull.INSTANCE);
        JsonObject snd = new JsonObject();
        snd.addProperty("sender_name", text(sender, "sender_name"));
        snd.addProperty("sender_contact", text(sender, "sender_contact"));
        snd.addProperty("sender_address", text(pick, "pickup_address"));
        j.add("sender", snd);
        JsonArray receivers = new JsonArray();
        JsonArray bills = q.getAsJsonArray("estimated_bill");
        JsonObject res = new JsonObject();
        for (int i = 0; i < drops.size(); i++) {
            JsonObject d = drops.get(i), b = bills.get(i).getAsJsonObject();
            int dropPin = pin();
            res.addProperty("d" + (i + 1) + "_dropoff_pin", dropPin);
            JsonObject r = new JsonObject();
            r.addProperty("journey_receiver_id", String.valueOf(store.newId()));
            r.addProperty("journey_id", journeyId);
            r.addProperty("receiver_name", text(d, "receiver_name"));
            r.addProperty("receiver_contact", text(d, "receiver_contact"));
            r.addProperty("receiver_address", text(d, "receiver_address"));
            r.addProperty("drop_off_address", text(d, "drop_off_address"));
            r.addProperty("drop_off_lat", text(d, "drop_off_lat"));
            r.addProperty("drop_off_lon", text(d, "drop_off_lon"));
            r.addProperty("drop_off_pin", String.valueOf(dropPin));
            r.addProperty("isVerifiedDropoffPin", "0");
            r.addProperty("journey_dropoff_status", "1");
            r.addProperty("isInvoice", "0");
            r.addProperty("distance", text(b, "distance"));
            r.addProperty("estiamted_time", text(b, "estiamted_time"));
            r.addProperty("distance_fare", text(b, "distance_fare"));
            r.addProperty("base_fare", text(b, "base_fare"));
            r.addProperty("estimated_fare", text(b, "estimated_fare"));
            r.addProperty("final_fare", text(b, "final_fare"));
            r.addProperty("created_at", Store.now());
            r.add("journey_receiver_parcel", new JsonArray());
            receivers.add(r);
        }
        j.add("receiverList", receivers);
        j.addProperty("receiverListCount", receivers.size());
        j.addProperty("drop_off_pin", text(receivers.get(0).getAsJsonObject(), "drop_off_pin"));
        JsonArray jp = new JsonArray();
        for (JsonObject p : parcels) {
            JsonObject o = new JsonObject();
            o.addProperty("parcel_id", String.valueOf(store.newId()));
            o.addProperty("parcel", text(p, "parcel"));
            o.addProperty("item_name", text(p, "item_name"));
            o.addProperty("quantity", text(p, "quantity"));
            jp.add(o);
        }
        j.add("parcels", jp);
        JsonArray images = new JsonArray();
        if (req.body.has("images") && req.body.get("images").isJsonArray()) {
            for (JsonElement e : req.body.getAsJsonArray("images")) {
                JsonObject im = new JsonObject();
                im.addProperty("image", e.isJsonPrimitive() ? e.getAsString() : e.toString());
                images.add(im);
            }
        }
        j.add("journeyImages", images);
        JsonObject tracking = new JsonObject();
        tracking.addProperty("journey_id", journeyId);
        tracking.addProperty("created_at", Store.now());
        j.add("journeyTracking", tracking);
        JsonObject pay = new JsonObject();
        pay.addProperty("journey_payment_id", String.valueOf(store.newId()));
        pay.addProperty("journey_id", journeyId);
        pay.addProperty("user_id", String.valueOf(userId));
        pay.addProperty("estimated_fare", money(total));
        pay.addProperty("insurance_fare", money(num(q, "insurance_cost")));
        pay.addProperty("distance_fare", money(num(q, "distance_fare")));
        pay.addProperty("base_fare", money(num(q, "base_fare")));
        pay.addProperty("extra_pay", money(num(q, "extra_pay")));
        pay.addProperty("delivery_fare", money(num(q, "delivery_fare")));
        pay.addProperty("surge_charge", text(q, "surge_charge"));
        pay.addProperty("night_charge", money(num(q, "night_charge")));
        pay.addProperty("discount_amount", money(discount));
        pay.addProperty("total_fare", money(total));
        pay.addProperty("final_fare", money(finalFare));
        pay.addProperty("total_final_fare", money(finalFare));
        pay.addProperty("amount_paid", "2".equals(paymentStatus) ? money(finalFare) : "0.00");
        pay.addProperty("cash", CASH.equals(paymentType) ? money(finalFare) : "0.00");
        pay.addProperty("card", CARD.equals(paymentType) ? money(finalFare) : "0.00");
        pay.addProperty("wallet", WALLET.equals(paymentType) ? money(finalFare) : "0.00");
        pay.addProperty("payment_type", paymentType);
        pay.addProperty("payment_status", paymentStatus);
        pay.addProperty("transaction_id", req.str("transaction_id"));
        pay.addProperty("created_at", Store.now());
        j.add("payment", pay);
        synchronized (store) {
            store.journeys.add(j);
        }
        store.notify(userId, "Your order " + text(j, "reference_number") + " was placed", 1, journeyId);

        res.addProperty("journey_id", journeyNo);
        res.addProperty("reference_number", 100000 + journeyNo);
        res.addProperty("pickup_pin", Integer.parseInt(text(j, "pickup_pin")));
        for (int i = drops.size() + 1; i <= 4; i++) res.addProperty("d" + i + "_dropoff_pin", 0);
        res.addProperty("jou_uuid", text(j, "jou_uuid"));
        res.addProperty("node_parameters", "");
        res.addProperty("estimated_delivey_time", (int) Math.round(num(q, "_minutes")));
        res.addProperty("req_status", "1");
        return ok("Your order was placed", res);
    }

    private Object userJourneys(StubServer.Request req) {
        int userId = req.userId();
        int offset = Math.max(0, req.integer("offset", 0)), limit = req.integer("limit", 10);
        if (limit <= 0) limit = 10;
        List<JsonObject> mine = new ArrayList<>();
        synchronized (store) {
            for (int i = store.journeys.size() - 1; i >= 0; i--) {
                JsonObject j = store.journeys.get(i);
                if (text(j, "user_id").equals(String.valueOf(userId))) mine.add(j);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject j : mine.subList(Math.min(offset, mine.size()), Math.min(offset + limit, mine.size()))) {
            JsonObject first = j.getAsJsonArray("receiverList").get(0).getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("journey_id", text(j, "journey_id"));
            o.addProperty("reference_number", text(j, "reference_number"));
            o.addProperty("receiver_name", text(first, "receiver_name"));
            o.addProperty("receiver_contact", text(first, "receiver_contact"));
            o.addProperty("pickup_address", text(j, "pickup_address"));
            o.addProperty("journey_status", text(j, "journey_status"));
            o.addProperty("total_dropoff_address_count", String.valueOf(j.getAsJsonArray("receiverList").size()));
            o.addProperty("created_at", text(j, "created_at"));
            out.add(o);
        }
        return ok(out.size() == 0 ? "No more orders" : "Orders", out);
    }

    private Object getJourney(StubServer.Request req) {
        JsonObject j = journey(req.str("journey_id"));
        if (j == null || !text(j, "user_id").equals(String.valueOf(req.userId()))) return fail("No such order");
        synchronized (store) {
            return ok("Order details", j.deepCopy());
        }
    }

    private Object cancel(StubServer.Request req) {
        JsonObject j = journey(req.str("journey_id"));
        int userId = req.userId();
        if (j == null || !text(j, "user_id").equals(String.valueOf(userId))) return fail("No such order");
        synchronized (store) {
            int status = Integer.parseInt(text(j, "journey_status"));
            if (status != PENDING && status != ASSIGNED) {
                return fail(status < 0 ? "This order is already cancelled" : "This order was already picked up and can no longer be cancelled");
            }
            j.addProperty("journey_status", String.valueOf(CANCELLED));
            j.addProperty("cancel_reason", req.str("cancel_reason"));
            j.addProperty("updated_at", Store.now());
            j.getAsJsonObject("journeyTracking").addProperty("cancelled_at", Store.now());
            JsonObject pay = j.getAsJsonObject("payment");
            if (WALLET.equals(text(pay, "payment_type")) && "2".equals(text(pay, "payment_status"))) {
                store.walletMove(userId, num(pay, "final_fare"), 1, "Refund for cancelled order " + text(j, "journey_id"));
                pay.addProperty("wallet_refund_amount", text(pay, "final_fare"));
                pay.addProperty("refund_amount", text(pay, "final_fare"));
            }
        }
        freeDriver(j);
        store.notify(userId, "Your order " + text(j, "reference_number") + " was cancelled", 2, text(j, "journey_id"));
        return ok("Your order was cancelled", null);
    }

    private Object rateDriver(StubServer.Request req) {
        JsonObject j = journey(req.str("journey_id"));
        int userId = req.userId();
        if (j == null || !text(j, "user_id").equals(String.valueOf(userId))) return fail("No such order");
        if (!text(j, "driver_id").equals(req.str("driver_id").trim())) return fail("This driver did not carry the order");
        if (!String.valueOf(DELIVERED).equals(text(j, "journey_status"))) return fail("The order is not delivered yet");
        double rating = req.dbl("rating", -1);
        if (rating < 1 || rating > 5) return fail("Give a rating from 1 to 5");
        synchronized (store) {
            JsonObject r = new JsonObject();
            r.addProperty("user_id", userId);
            r.addProperty("driver_id", text(j, "driver_id"));
            r.addProperty("journey_id", text(j, "journey_id"));
            r.addProperty("rating", rating);
            r.addProperty("review", req.str("review"));
            store.driverRatings.add(r);
            JsonObject d = store.drivers.get(text(j, "driver_id"));
            if (d != null) {
                int count = d.has("rating_count") ? d.get("rating_count").getAsInt() : 10;
                d.addProperty("rating", money((num(d, "rating") * count + rating) / (count + 1)));
                d.addProperty("rating_count", count + 1);
            }
        }
        return ok("Thank you for rating the driver", null);
    }

    private Object transactions(StubServer.Request req) {
        String userId = String.valueOf(req.userId());
        JsonArray out = new JsonArray();
        synchronized (store) {
            for (int i = store.journeys.size() - 1; i >= 0; i--) {
                JsonObject j = store.journeys.get(i);
                if (!text(j, "user_id").equals(userId)) continue;
                JsonObject pay = j.getAsJsonObject("payment");
                JsonObject t = new JsonObject();
                t.addProperty("payment_id", text(pay, "journey_payment_id"));
                t.addProperty("journey_id", text(j, "journey_id"));
                t.addProperty("amount_paid", text(pay, "final_fare"));
                t.addProperty("payment_type", Integer.parseInt(text(pay, "payment_type")));
                t.addProperty("payment_status", text(pay, "payment_status"));
                t.addProperty("transaction_date", text(pay, "created_at"));
                out.add(t);
            }
        }
        return ok(out.size() == 0 ? "No transactions yet" : "Transactions", out);
    }

    // ---- the driver's side ----

    private static JsonObject params(StubServer.Request req) {
        JsonObject p = req.body.deepCopy();
        req.query.forEach((k, v) -> {
            if (!p.has(k)) p.addProperty(k, v);
        });
        return p;
    }

    private void freeDriver(JsonObject j) {
        JsonObject d;
        synchronized (store) {
            d = store.drivers.get(text(j, "driver_id"));
            if (d == null) return;
            d.addProperty("state", "ONLINE");
        }
        publishDriver(d, "ONLINE", j);
    }

    private void publishDriver(JsonObject d, String state, JsonObject j) {
        JsonObject msg = new JsonObject();
        msg.addProperty("dr_uuid", text(d, "dr_uuid"));
        msg.addProperty("driver_id", text(d, "driver_id"));
        msg.addProperty("state", state);
        msg.addProperty("lat", num(d, "lat"));
        msg.addProperty("lon", num(d, "lon"));
        if (j != null) {
            msg.addProperty("journey_id", text(j, "journey_id"));
            msg.addProperty("reference_number", text(j, "reference_number"));
        }
        server.home.publish(text(d, "dr_uuid"), msg, text(d, "dr_uuid"));
    }

    /**
     * POST /stub/driver/assign {journey_id[, driver_id]}: a driver accepts a pending journey (the
     * given one, or the nearest online driver of its vehicle type).
     */
    private Object driverAssign(StubServer.Request req) {
        JsonObject p = params(req);
        JsonObject j = journey(text(p, "journey_id"));
        if (j == null) return StubServer.Reply.json(404, fail("No such journey"));
        JsonObject d;
        synchronized (store) {
            if (!String.valueOf(PENDING).equals(text(j, "journey_status"))) return StubServer.Reply.json(409, fail("The journey is not waiting for a driver"));
            d = store.drivers.get(text(p, "driver_id"));
            if (d == null) {
                double best = Double.MAX_VALUE;
                for (JsonObject c : store.drivers.values()) {
                    if (!"ONLINE".equals(text(c, "state")) || !text(c, "vehicle_type_id").equals(text(j, "vehicle_type_id"))) continue;
                    double km = HomeApi.haversineKm(num(j, "pickup_lat"), num(j, "pickup_lon"), num(c, "lat"), num(c, "lon"));
                    if (km < best) {
                        best = km;
                        d = c;
                    }
                }
            }
            if (d == null) return StubServer.Reply.json(409, fail("No driver is online for this vehicle type"));
            d.addProperty("state", "ACCEPTED");
            JsonObject dd = new JsonObject();
            dd.addProperty("dr_uuid", text(d, "dr_uuid"));
            dd.addProperty("driver_id", text(d, "driver_id"));
            dd.addProperty("driver_name", text(d, "first_name") + " " + text(d, "last_name"));
            dd.addProperty("rating", num(d, "rating"));
            dd.addProperty("contact", text(d, "contact"));
            // a driver without a photo has none (null), as the app's image loader takes it
            dd.addProperty("driver_image", text(d, "driver_image").isEmpty() ? null : text(d, "driver_image"));
            dd.addProperty("vehicle_number", text(d, "vehicle_number"));
            j.add("driver", dd);
            j.addProperty("driver_id", text(d, "driver_id"));
            moveJourney(j, d, "ACCEPTED");
        }
        publishDriver(d, "ACCEPTED", j);
        store.notify(Integer.parseInt(text(j, "user_id")), text(d, "first_name") + " accepted your order " + text(j, "reference_number"), 2, text(j, "journey_id"));
        return ok("Driver assigned", j.getAsJsonObject("driver"));
    }

    /** The journey status that a driver's state leads to (0: no change). */
    static int statusFor(String state) {
        switch (state) {
            case "ACCEPTED": return ASSIGNED;
            case "REACHED_TO_PICKUP_POINT": return ARRIVED;
            case "START_RIDE": case "START_RIDE_2": case "START_RIDE_3": case "START_RIDE_4":
            case "REACH_TO_DESTINATION": return IN_TRANSIT;
            case "COMPLETED": return DELIVERED;
            default: return 0;
        }
    }

    private void moveJourney(JsonObject j, JsonObject d, String state) {
        int status = statusFor(state);
        if (status == 0) return;
        j.addProperty("journey_status", String.valueOf(status));
        j.addProperty("status_time", Store.now());
        j.addProperty("updated_at", Store.now());
        JsonObject t = j.getAsJsonObject("journeyTracking");
        String at = status == ASSIGNED ? "accepted_at" : status == ARRIVED ? "arrived_at" : status == IN_TRANSIT ? "start_ride_at" : "end_ride_at";
        String prefix = at.replace("_at", "");
        if (!t.has(at) || t.get(at).isJsonNull()) {
            t.addProperty(at, Store.now());
            t.addProperty(prefix + (status == ASSIGNED || status == ARRIVED ? "_at_lat" : "_lat"), text(d, "lat"));
            t.addProperty(prefix + (status == ASSIGNED || status == ARRIVED ? "_at_long" : "_long"), text(d, "lon"));
        }
        if (status == DELIVERED) {
            JsonObject pay = j.getAsJsonObject("payment");
            if (CASH.equals(text(pay, "payment_type"))) {
                pay.addProperty("payment_status", "2");
                pay.addProperty("amount_paid", text(pay, "final_fare"));
            }
            for (JsonElement r : j.getAsJsonArray("receiverList")) r.getAsJsonObject().addProperty("journey_dropoff_status", "2");
        }
    }

    private static final String[] STATE_TEXT = {
            "ACCEPTED", "accepted your order",
            "REACHED_TO_PICKUP_POINT", "reached the pickup point",
            "START_RIDE", "picked up your parcel",
            "REACH_TO_DESTINATION", "reached the drop point",
            "COMPLETED", "delivered your order"};

    /**
     * POST /stub/driver/status {driver_id or journey_id, state, lat, lon}: the driver moves and
     * changes state (ONLINE, OFFLINE, or a journey state); the journey follows, the user gets a
     * notification for a journey state, and the message goes out on the driver's channel.
     */
    private Object driverStatus(StubServer.Request req) {
        JsonObject p = params(req);
        String state = text(p, "state").trim().toUpperCase();
        if (state.isEmpty()) state = text(p, "status").trim().toUpperCase();
        JsonObject j = text(p, "journey_id").isEmpty() ? null : journey(text(p, "journey_id"));
        if (!text(p, "journey_id").isEmpty() && j == null) return StubServer.Reply.json(404, fail("No such journey"));
        JsonObject d;
        synchronized (store) {
            String driverId = text(p, "driver_id").isEmpty() && j != null ? text(j, "driver_id") : text(p, "driver_id");
            d = store.drivers.get(driverId);
            if (d == null) return StubServer.Reply.json(404, fail("No such driver (assign one first)"));
            if (state.isEmpty()) state = text(d, "state");
            if (j != null && statusFor(state) > 0 && !driverId.equals(text(j, "driver_id"))) {
                return StubServer.Reply.json(409, fail("That driver does not carry this journey"));
            }
            if (!text(p, "lat").isEmpty()) d.addProperty("lat", text(p, "lat"));
            if (!text(p, "lon").isEmpty()) d.addProperty("lon", text(p, "lon"));
            d.addProperty("state", state);
            if (j != null) moveJourney(j, d, state);
        }
        publishDriver(d, state, j);
        if (j != null) {
            for (int i = 0; i < STATE_TEXT.length; i += 2) {
                if (STATE_TEXT[i].equals(state)) {
                    store.notify(Integer.parseInt(text(j, "user_id")), text(d, "first_name") + " " + STATE_TEXT[i + 1] + " (" + text(j, "reference_number") + ")",
                            "COMPLETED".equals(state) ? 17 : 2, text(j, "journey_id"));
                }
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("driver_id", text(d, "driver_id"));
        r.addProperty("state", state);
        if (j != null) r.addProperty("journey_status", text(j, "journey_status"));
        return ok("Driver updated", r);
    }
}
