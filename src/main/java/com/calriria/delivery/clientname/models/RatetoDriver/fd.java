package com.calriria.delivery.clientname.models.RatetoDriver;

public class fd {
}
