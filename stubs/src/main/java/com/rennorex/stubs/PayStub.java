package com.rennorex.stubs;

import com.rennorex.tcg.pay.bo.PayRecord;
import com.rennorex.tcg.pay.def.PayStep;

import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the pay (billing) server, which is not in this code and is not rebuilt: pay/reg
 * keeps the order as registered and unpaid. It never pays an order nor delivers one to the game.
 */
public class PayStub extends StubServer {

    public final List<PayRecord> records = new CopyOnWriteArrayList<>();

    public PayStub(StubSettings settings) {
        super(settings);
        guard("pay/reg", this::reg);
    }

    private PayRecord reg(Call c) {
        PayRecord record = c.body(PayRecord.class);
        record.setUid(UUID.randomUUID().toString());
        record.setCreateTime(new Date());
        record.setStep(PayStep.REG.value);
        records.add(record);
        logger.info("pay/reg {}", record);
        return record;
    }
}
