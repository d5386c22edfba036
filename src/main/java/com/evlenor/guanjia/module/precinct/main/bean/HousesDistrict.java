package com.evlenor.guanjia.module.precinct.main.bean;

/**
 * A project (housing district) as the work-order, questionnaire and visit screens name it: the
 * same bean as the patrol module's HousesDistrict, plus the (id, name, address) constructor those
 * screens build one with from the user's or the house's project.
 */
public class HousesDistrict extends com.evlenor.guanjia.patrol.main.data.HousesDistrict {

    public HousesDistrict() {
    }

    public HousesDistrict(long id, String name, String address) {
        setId(id);
        setName(name);
        setAddress(address);
    }
}
