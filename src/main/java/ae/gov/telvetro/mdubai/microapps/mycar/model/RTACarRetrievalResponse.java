/*
 * Models the JSON reply of a traffic-file inquiry as a tree of plain objects that Gson fills by
 * reflection, with each field bound to its key through @SerializedName. Data runs from the root
 * through generalInquiryInfoReturn and generalInquiryInfoReturnData, which holds person, licence,
 * traffic-file and status values, down to vehiclesInfo. vehiclesInfo carries a list of VehicleType
 * entries, each wrapping one VehicleInfo and its PlateInfo. The classes share no state and need no
 * call order. VehicleType alone adds behaviour: it turns its plate number into the single string
 * that valuesMatcher returns.
 */
package ae.gov.telvetro.mdubai.microapps.mycar.model;

import ae.gov.telvetro.utils.DSGMatcher;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the tree. A reply without the generalInquiryInfoReturn key leaves the field null, so
 * code walking down must check each level before dereferencing it.
 */
public class RTACarRetrievalResponse {

    /**
     * The annotation, not the Java field name, fixes the JSON key. The field can be renamed
     * freely, but the string must match the server key exactly, including letter case.
     */
    @SerializedName("generalInquiryInfoReturn")
    private GeneralInquiryInfoReturn generalInquiryInfoReturn;

    /**
     * Returns the parsed object itself, so edits made through it show up in this response.
     */
    public GeneralInquiryInfoReturn getGeneralInquiryInfoReturn() {
        return generalInquiryInfoReturn;
    }

    public void setGeneralInquiryInfoReturn(GeneralInquiryInfoReturn generalInquiryInfoReturn) {
        this.generalInquiryInfoReturn = generalInquiryInfoReturn;
    }

    /**
     * Every nested class here is static, which lets Gson build each one through its implicit
     * no-argument constructor without an enclosing instance.
     */
    public static class GeneralInquiryInfoReturn {
        @SerializedName("generalInquiryInfoReturnData")
        private GeneralInquiryInfoReturnData generalInquiryInfoReturnData;

        /**
         * Null when the reply lacks the generalInquiryInfoReturnData key.
         */
        public GeneralInquiryInfoReturnData getGeneralInquiryInfoReturnData() {
            return generalInquiryInfoReturnData;
        }

        public void setGeneralInquiryInfoReturnData(GeneralInquiryInfoReturnData generalInquiryInfoReturnData) {
            this.generalInquiryInfoReturnData = generalInquiryInfoReturnData;
        }

        /**
         * Payload level. Person, licence, traffic-file and status values sit beside the vehicle
         * list. Numbers land in primitive fields, so a missing key reads as 0 rather than null and
         * cannot be told apart from a real zero.
         */
        public static class GeneralInquiryInfoReturnData {
            /**
             * Kept as text, so Gson stores whatever string the server sends without numeric
             * parsing; null if the key is absent.
             */
            @SerializedName("drivingLicenseFines")
            private String drivingLicenseFines;

            /**
             * A String, so the identifier keeps exactly the characters sent, including separators
             * or leading zeros.
             */
            @SerializedName("emiratesID")
            private String emiratesID;

            /**
             * Gson's int reading also accepts a quoted numeric string such as "12". A value with a
             * fraction, or one beyond the int range, throws JsonSyntaxException and fails the
             * whole response.
             */
            @SerializedName("emiratesIDEntrySourceId")
            private int emiratesIDEntrySourceId;

            /**
             * Code and description values such as this Ar and En pair arrive as separate keys.
             * Nothing links them, so either may be present without the other or the code.
             */
            @SerializedName("emiratesIDEntrySourceNameAr")
            private String emiratesIDEntrySourceNameAr;

            @SerializedName("emiratesIDEntrySourceNameEn")
            private String emiratesIDEntrySourceNameEn;

            /**
             * Dates in this class stay raw strings and no format is checked at parse time, so
             * sorting or comparing them means parsing them first.
             */
            @SerializedName("emiratesIDExpiryDate")
            private String emiratesIDExpiryDate;

            /**
             * Held as an int: a value above 2,147,483,647 fails the parse, and an absent key gives
             * 0.
             */
            @SerializedName("licenseNumber")
            private int licenseNumber;

            /**
             * A long holds values past the int limit of 2,147,483,647, so a 12-digit value parses
             * here where it would throw in an int field.
             */
            @SerializedName("mobileNumber")
            private long mobileNumber;

            @SerializedName("personBirthDate")
            private String personBirthDate;

            /**
             * Gender, nationality and traffic-file class follow one pattern: an int code plus
             * English and Arabic texts. The code defaults to 0 when absent, while the texts
             * default to null.
             */
            @SerializedName("personGenderCode")
            private int personGenderCode;

            @SerializedName("personGenderDescAr")
            private String personGenderDescAr;

            @SerializedName("personGenderDescEn")
            private String personGenderDescEn;

            /**
             * Both name keys are optional and independent; display code must allow either to be
             * null.
             */
            @SerializedName("personNameAr")
            private String personNameAr;

            @SerializedName("personNameEn")
            private String personNameEn;

            /**
             * Parsed only as an int, so a nationality code sent as non-numeric text fails the
             * parse.
             */
            @SerializedName("personNationalityCode")
            private int personNationalityCode;

            @SerializedName("personNationalityDescAr")
            private String personNationalityDescAr;

            @SerializedName("personNationalityDescEn")
            private String personNationalityDescEn;

            /**
             * Like the other int fields, a quoted number is accepted but text such as "A" is not.
             */
            @SerializedName("trafficFileClass")
            private int trafficFileClass;

            @SerializedName("trafficFileClassDescAr")
            private String trafficFileClassDescAr;

            @SerializedName("trafficFileClassDescEn")
            private String trafficFileClassDescEn;

            /**
             * trafficFileNumber and trafficFileType are ints, so a ten-digit number above
             * 2,147,483,647 would abort deserialization.
             */
            @SerializedName("trafficFileNumber")
            private int trafficFileNumber;

            @SerializedName("trafficFileType")
            private int trafficFileType;

            /**
             * Null when the vehiclesInfo key is absent, which differs from an object whose
             * VehicleType list is empty or null.
             */
            @SerializedName("vehiclesInfo")
            private VehiclesInfo vehiclesInfo;

            /**
             * These two keys start with a capital letter, unlike their neighbours. The annotations
             * carry that exact spelling and must keep it when edited.
             */
            @SerializedName("StatusCode")
            private int StatusCode;

            @SerializedName("StatusDesc")
            private String StatusDesc;


            /**
             * Returns 0 both when the server sent 0 and when StatusCode was missing.
             */
            public int getStatusCode() {
                return StatusCode;
            }

            /**
             * The parameter name differs from the capitalised field, so the plain assignment
             * reaches the field without this.
             */
            public void setStatusCode(int statusCode) {
                StatusCode = statusCode;
            }

            /**
             * Null when the StatusDesc key was absent.
             */
            public String getStatusDesc() {
                return StatusDesc;
            }

            public void setStatusDesc(String statusDesc) {
                StatusDesc = statusDesc;
            }

            public int getTrafficFileNumber() {
                return trafficFileNumber;
            }

            public void setTrafficFileNumber(int trafficFileNumber) {
                this.trafficFileNumber = trafficFileNumber;
            }

            public int getTrafficFileType() {
                return trafficFileType;
            }

            public void setTrafficFileType(int trafficFileType) {
                this.trafficFileType = trafficFileType;
            }

            public int getTrafficFileClass() {
                return trafficFileClass;
            }

            public void setTrafficFileClass(int trafficFileClass) {
                this.trafficFileClass = trafficFileClass;
            }

            /**
             * English and Arabic class descriptions come back independently; either can be null
             * while trafficFileClass holds a code.
             */
            public String getTrafficFileClassDescEn() {
                return trafficFileClassDescEn;
            }

            public void setTrafficFileClassDescEn(String trafficFileClassDescEn) {
                this.trafficFileClassDescEn = trafficFileClassDescEn;
            }

            public String getTrafficFileClassDescAr() {
                return trafficFileClassDescAr;
            }

            public void setTrafficFileClassDescAr(String trafficFileClassDescAr) {
                this.trafficFileClassDescAr = trafficFileClassDescAr;
            }

            public String getEmiratesID() {
                return emiratesID;
            }

            public void setEmiratesID(String emiratesID) {
                this.emiratesID = emiratesID;
            }

            public String getEmiratesIDExpiryDate() {
                return emiratesIDExpiryDate;
            }

            public void setEmiratesIDExpiryDate(String emiratesIDExpiryDate) {
                this.emiratesIDExpiryDate = emiratesIDExpiryDate;
            }

            /**
             * Returns 0 for a missing key, like every int getter in this class.
             */
            public int getEmiratesIDEntrySourceId() {
                return emiratesIDEntrySourceId;
            }

            public void setEmiratesIDEntrySourceId(int emiratesIDEntrySourceId) {
                this.emiratesIDEntrySourceId = emiratesIDEntrySourceId;
            }

            public String getEmiratesIDEntrySourceNameAr() {
                return emiratesIDEntrySourceNameAr;
            }

            public void setEmiratesIDEntrySourceNameAr(String emiratesIDEntrySourceNameAr) {
                this.emiratesIDEntrySourceNameAr = emiratesIDEntrySourceNameAr;
            }

            public String getEmiratesIDEntrySourceNameEn() {
                return emiratesIDEntrySourceNameEn;
            }

            public void setEmiratesIDEntrySourceNameEn(String emiratesIDEntrySourceNameEn) {
                this.emiratesIDEntrySourceNameEn = emiratesIDEntrySourceNameEn;
            }

            /**
             * Narrowing this long to int silently drops the high bits for values past
             * 2,147,483,647, so callers should keep it as long or convert it to text.
             */
            public long getMobileNumber() {
                return mobileNumber;
            }

            public void setMobileNumber(long mobileNumber) {
                this.mobileNumber = mobileNumber;
            }

            public String getPersonNameEn() {
                return personNameEn;
            }

            public void setPersonNameEn(String personNameEn) {
                this.personNameEn = personNameEn;
            }

            public String getPersonNameAr() {
                return personNameAr;
            }

            public void setPersonNameAr(String personNameAr) {
                this.personNameAr = personNameAr;
            }

            /**
             * Returns the date string exactly as received; no conversion happens here.
             */
            public String getPersonBirthDate() {
                return personBirthDate;
            }

            public void setPersonBirthDate(String personBirthDate) {
                this.personBirthDate = personBirthDate;
            }

            public int getPersonGenderCode() {
                return personGenderCode;
            }

            public void setPersonGenderCode(int personGenderCode) {
                this.personGenderCode = personGenderCode;
            }

            public String getPersonGenderDescAr() {
                return personGenderDescAr;
            }

            public void setPersonGenderDescAr(String personGenderDescAr) {
                this.personGenderDescAr = personGenderDescAr;
            }

            public String getPersonGenderDescEn() {
                return personGenderDescEn;
            }

            public void setPersonGenderDescEn(String personGenderDescEn) {
                this.personGenderDescEn = personGenderDescEn;
            }

            public int getPersonNationalityCode() {
                return personNationalityCode;
            }

            public void setPersonNationalityCode(int personNationalityCode) {
                this.personNationalityCode = personNationalityCode;
            }

            public String getPersonNationalityDescEn() {
                return personNationalityDescEn;
            }

            public void setPersonNationalityDescEn(String personNationalityDescEn) {
                this.personNationalityDescEn = personNationalityDescEn;
            }

            public String getPersonNationalityDescAr() {
                return personNationalityDescAr;
            }

            public void setPersonNationalityDescAr(String personNationalityDescAr) {
                this.personNationalityDescAr = personNationalityDescAr;
            }

            /**
             * 0 when the licenseNumber key was missing.
             */
            public int getLicenseNumber() {
                return licenseNumber;
            }

            public void setLicenseNumber(int licenseNumber) {
                this.licenseNumber = licenseNumber;
            }

            /**
             * Returns the parsed object itself, not a copy, so changes through it affect this
             * response.
             */
            public VehiclesInfo getVehiclesInfo() {
                return vehiclesInfo;
            }

            public void setVehiclesInfo(VehiclesInfo vehiclesInfo) {
                this.vehiclesInfo = vehiclesInfo;
            }

            /**
             * Raw server text, or null; no numeric value is derived here.
             */
            public String getDrivingLicenseFines() {
                return drivingLicenseFines;
            }

            public void setDrivingLicenseFines(String drivingLicenseFines) {
                this.drivingLicenseFines = drivingLicenseFines;
            }


            /**
             * Wrapper whose only key is the capitalised "VehicleType" array.
             */
            public static class VehiclesInfo {
                /**
                 * Gson expects a JSON array here. If a single object arrives under this key,
                 * parsing fails with an expected-array error; an absent key leaves the list null
                 * rather than empty.
                 */
                @SerializedName("VehicleType")
                private List<VehicleType> VehicleType;

                /**
                 * Returns the live list Gson built, or null, so callers iterating it must check
                 * for null first.
                 */
                public List<VehicleType> getVehicleType() {
                    return VehicleType;
                }

                public void setVehicleType(List<VehicleType> VehicleType) {
                    this.VehicleType = VehicleType;
                }

                /**
                 * One element of the vehicle array. It is its own level because each array element
                 * wraps its data under a "VehicleInfo" key.
                 */
                public static class VehicleType implements DSGMatcher {

                    /**
                     * Capitalised key "VehicleInfo"; null when an array element lacks it, which
                     * valuesMatcher does not tolerate.
                     */
                    @SerializedName("VehicleInfo")
                    private VehicleInfo VehicleInfo;

                    public VehicleInfo getVehicleInfo() {
                        return VehicleInfo;
                    }

                    public void setVehicleInfo(VehicleInfo VehicleInfo) {
                        this.VehicleInfo = VehicleInfo;
                    }


                    /**
                     * Builds a fresh one-element list on every call. The chain needs both
                     * VehicleInfo and plateInfo to have been present; if either is null, it throws
                     * NullPointerException. A plate number of 12345 yields ["12345"], and a
                     * missing plateNumber yields ["0"] because the int defaults to 0.
                     */
                    @Override
                    public List<String> valuesMatcher() {
                        List<String> list = new ArrayList<>();
                        // Only the plate number is added; plate code and source are left out. Two
                        // vehicles with the same number but different codes therefore produce
                        // equal lists.
                        list.add(String.valueOf(getVehicleInfo().getPlateInfo().getPlateNumber()));
                        return list;
                    }

                    /**
                     * Per-vehicle details. Dates and the engine and chassis numbers stay strings,
                     * while IDs, year, seats, colour and insurance type are ints that default to 0
                     * when absent.
                     */
                    public static class VehicleInfo {

                        /**
                         * "OwnedDate" keeps a capital O in the key; the field's own capital O has
                         * no effect on parsing.
                         */
                        @SerializedName("OwnedDate")
                        private String OwnedDate;

                        @SerializedName("registrationDate")
                        private String registrationDate;

                        @SerializedName("expiryDate")
                        private String expiryDate;

                        @SerializedName("engineNumber")
                        private String engineNumber;

                        /**
                         * An int, so a year sent as text such as "2020" still parses, but a
                         * fraction does not.
                         */
                        @SerializedName("yearOfManufacture")
                        private int yearOfManufacture;

                        @SerializedName("manufacturerID")
                        private int manufacturerID;

                        /**
                         * The manufacturer name keys end in En and Ar, while the model and type
                         * keys below end in EN and AR; each annotation must keep its own spelling.
                         */
                        @SerializedName("manufacturerNameEn")
                        private String manufacturerNameEn;

                        @SerializedName("manufacturerNameAr")
                        private String manufacturerNameAr;

                        /**
                         * A String, so chassis and engine numbers keep letters and any leading
                         * zeros.
                         */
                        @SerializedName("chassisNumber")
                        private String chassisNumber;

                        /**
                         * The only double field. An integral JSON value such as 123 is stored as
                         * 123.0, so code needing a whole number must convert it.
                         */
                        @SerializedName("modelID")
                        private double modelID;

                        @SerializedName("modelNameEN")
                        private String modelNameEN;

                        @SerializedName("modelNameAR")
                        private String modelNameAR;

                        /**
                         * An int ID paired with the typeNameEN and typeNameAR texts below; the
                         * three keys arrive independently.
                         */
                        @SerializedName("typeNameID")
                        private int typeNameID;

                        @SerializedName("typeNameEN")
                        private String typeNameEN;

                        @SerializedName("typeNameAR")
                        private String typeNameAR;

                        /**
                         * Holds a single int; a JSON array under this key would not fit and would
                         * fail the parse.
                         */
                        @SerializedName("colorIDList")
                        private int colorIDList;

                        @SerializedName("colorNameEn")
                        private String colorNameEn;

                        @SerializedName("colorNameAr")
                        private String colorNameAr;

                        /**
                         * 0 when the key is absent, the same as a reported zero.
                         */
                        @SerializedName("numberOfSeats")
                        private int numberOfSeats;

                        /**
                         * Vehicle class keys end in En and Ar, matching the manufacturer and
                         * colour keys rather than the model keys.
                         */
                        @SerializedName("vehicleClassEn")
                        private String vehicleClassEn;

                        @SerializedName("vehicleClassAr")
                        private String vehicleClassAr;

                        /**
                         * Insurance values come as independent keys. The Arabic company name key
                         * ends in AR while the English one ends in En.
                         */
                        @SerializedName("insuranceExpiryDate")
                        private String insuranceExpiryDate;

                        @SerializedName("insuranceCompanyNameEn")
                        private String insuranceCompanyNameEn;

                        @SerializedName("insuranceCompanyNameAR")
                        private String insuranceCompanyNameAR;

                        /**
                         * A String, so an insurance number keeps any letters or separators the
                         * server includes.
                         */
                        @SerializedName("insuranceNumber")
                        private String insuranceNumber;

                        /**
                         * An int code; 0 when absent.
                         */
                        @SerializedName("insuranceType")
                        private int insuranceType;

                        /**
                         * Null when the vehicle has no plateInfo key. valuesMatcher dereferences
                         * it without a check.
                         */
                        @SerializedName("plateInfo")
                        private PlateInfo plateInfo;


                        public String getOwnedDate() {
                            return OwnedDate;
                        }

                        /**
                         * The parameter name differs from the capitalised field, so no this prefix
                         * is needed.
                         */
                        public void setOwnedDate(String ownedDate) {
                            OwnedDate = ownedDate;
                        }

                        public String getRegistrationDate() {
                            return registrationDate;
                        }

                        public void setRegistrationDate(String registrationDate) {
                            this.registrationDate = registrationDate;
                        }

                        /**
                         * Raw string, so an expired date can only be detected after the caller
                         * parses it.
                         */
                        public String getExpiryDate() {
                            return expiryDate;
                        }

                        public void setExpiryDate(String expiryDate) {
                            this.expiryDate = expiryDate;
                        }

                        public String getEngineNumber() {
                            return engineNumber;
                        }

                        public void setEngineNumber(String engineNumber) {
                            this.engineNumber = engineNumber;
                        }

                        /**
                         * Returns 0 when the year key was missing.
                         */
                        public int getYearOfManufacture() {
                            return yearOfManufacture;
                        }

                        public void setYearOfManufacture(int yearOfManufacture) {
                            this.yearOfManufacture = yearOfManufacture;
                        }

                        public int getManufacturerID() {
                            return manufacturerID;
                        }

                        public void setManufacturerID(int manufacturerID) {
                            this.manufacturerID = manufacturerID;
                        }

                        public String getManufacturerNameEn() {
                            return manufacturerNameEn;
                        }

                        public void setManufacturerNameEn(String manufacturerNameEn) {
                            this.manufacturerNameEn = manufacturerNameEn;
                        }

                        public String getManufacturerNameAr() {
                            return manufacturerNameAr;
                        }

                        public void setManufacturerNameAr(String manufacturerNameAr) {
                            this.manufacturerNameAr = manufacturerNameAr;
                        }

                        public String getChassisNumber() {
                            return chassisNumber;
                        }

                        public void setChassisNumber(String chassisNumber) {
                            this.chassisNumber = chassisNumber;
                        }

                        /**
                         * Returns the stored double, for example 123.0 for a JSON value of 123.
                         */
                        public double getModelID() {
                            return modelID;
                        }

                        public void setModelID(double modelID) {
                            this.modelID = modelID;
                        }

                        public String getModelNameEN() {
                            return modelNameEN;
                        }

                        public void setModelNameEN(String modelNameEN) {
                            this.modelNameEN = modelNameEN;
                        }

                        public String getModelNameAR() {
                            return modelNameAR;
                        }

                        public void setModelNameAR(String modelNameAR) {
                            this.modelNameAR = modelNameAR;
                        }

                        public int getTypeNameID() {
                            return typeNameID;
                        }

                        public void setTypeNameID(int typeNameID) {
                            this.typeNameID = typeNameID;
                        }

                        public String getTypeNameEN() {
                            return typeNameEN;
                        }

                        public void setTypeNameEN(String typeNameEN) {
                            this.typeNameEN = typeNameEN;
                        }

                        public String getTypeNameAR() {
                            return typeNameAR;
                        }

                        public void setTypeNameAR(String typeNameAR) {
                            this.typeNameAR = typeNameAR;
                        }

                        /**
                         * Returns the single colour int, 0 when absent.
                         */
                        public int getColorIDList() {
                            return colorIDList;
                        }

                        public void setColorIDList(int colorIDList) {
                            this.colorIDList = colorIDList;
                        }

                        public String getColorNameEn() {
                            return colorNameEn;
                        }

                        public void setColorNameEn(String colorNameEn) {
                            this.colorNameEn = colorNameEn;
                        }

                        public String getColorNameAr() {
                            return colorNameAr;
                        }

                        public void setColorNameAr(String colorNameAr) {
                            this.colorNameAr = colorNameAr;
                        }

                        /**
                         * 0 means the seat count key was missing or sent as zero.
                         */
                        public int getNumberOfSeats() {
                            return numberOfSeats;
                        }

                        public void setNumberOfSeats(int numberOfSeats) {
                            this.numberOfSeats = numberOfSeats;
                        }

                        public String getVehicleClassEn() {
                            return vehicleClassEn;
                        }

                        public void setVehicleClassEn(String vehicleClassEn) {
                            this.vehicleClassEn = vehicleClassEn;
                        }

                        public String getVehicleClassAr() {
                            return vehicleClassAr;
                        }

                        public void setVehicleClassAr(String vehicleClassAr) {
                            this.vehicleClassAr = vehicleClassAr;
                        }

                        /**
                         * Raw date text, null if absent; no parsing is done here.
                         */
                        public String getInsuranceExpiryDate() {
                            return insuranceExpiryDate;
                        }

                        public void setInsuranceExpiryDate(String insuranceExpiryDate) {
                            this.insuranceExpiryDate = insuranceExpiryDate;
                        }

                        public String getInsuranceCompanyNameEn() {
                            return insuranceCompanyNameEn;
                        }

                        public void setInsuranceCompanyNameEn(String insuranceCompanyNameEn) {
                            this.insuranceCompanyNameEn = insuranceCompanyNameEn;
                        }

                        public String getInsuranceCompanyNameAR() {
                            return insuranceCompanyNameAR;
                        }

                        public void setInsuranceCompanyNameAR(String insuranceCompanyNameAR) {
                            this.insuranceCompanyNameAR = insuranceCompanyNameAR;
                        }

                        public String getInsuranceNumber() {
                            return insuranceNumber;
                        }

                        public void setInsuranceNumber(String insuranceNumber) {
                            this.insuranceNumber = insuranceNumber;
                        }

                        /**
                         * Returns the int code as parsed, 0 when missing.
                         */
                        public int getInsuranceType() {
                            return insuranceType;
                        }

                        public void setInsuranceType(int insuranceType) {
                            this.insuranceType = insuranceType;
                        }

                        /**
                         * Feeds VehicleType.valuesMatcher, where a null return leads to
                         * NullPointerException.
                         */
                        public PlateInfo getPlateInfo() {
                            return plateInfo;
                        }

                        public void setPlateInfo(PlateInfo plateInfo) {
                            this.plateInfo = plateInfo;
                        }


                        /**
                         * Plate details. valuesMatcher reads only plateNumber; the code, category
                         * and mapping values are parsed and exposed through getters.
                         */
                        public static class PlateInfo {
                            /**
                             * An int: a fraction or a value above 2,147,483,647 fails the parse,
                             * and an absent key gives 0.
                             */
                            @SerializedName("plateNumber")
                            private int plateNumber;
                            /**
                             * plateSource and plateCode are strings, so they keep exactly the text
                             * sent, including any leading zeros.
                             */
                            @SerializedName("plateSource")
                            private String plateSource;
                            @SerializedName("plateCode")
                            private String plateCode;
                            @SerializedName("plateCodeDescEn")
                            private String plateCodeDescEn;
                            @SerializedName("plateCodeDescAr")
                            private String plateCodeDescAr;
                            @SerializedName("plateCodeDescMapping")
                            private String plateCodeDescMapping;
                            /**
                             * Unlike plateCode, the category code is an int. A quoted number still
                             * parses, but non-numeric text fails.
                             */
                            @SerializedName("plateCategoryCode")
                            private int plateCategoryCode;
                            @SerializedName("plateCategoryDescEn")
                            private String plateCategoryDescEn;
                            @SerializedName("plateCategoryDescAr")
                            private String plateCategoryDescAr;
                            @SerializedName("plateCategoryDescMapping")
                            private String plateCategoryDescMapping;
                            /**
                             * The two DescMapping keys are strings, while emiratesMapping is an
                             * int that defaults to 0 when absent.
                             */
                            @SerializedName("emiratesMapping")
                            private int emiratesMapping;

                            /**
                             * The value that valuesMatcher turns into its single string.
                             */
                            public int getPlateNumber() {
                                return plateNumber;
                            }

                            public void setPlateNumber(int plateNumber) {
                                this.plateNumber = plateNumber;
                            }

                            /**
                             * Returns the source text unchanged, or null.
                             */
                            public String getPlateSource() {
                                return plateSource;
                            }

                            public void setPlateSource(String plateSource) {
                                this.plateSource = plateSource;
                            }

                            public String getPlateCode() {
                                return plateCode;
                            }

                            public void setPlateCode(String plateCode) {
                                this.plateCode = plateCode;
                            }

                            public String getPlateCodeDescEn() {
                                return plateCodeDescEn;
                            }

                            public void setPlateCodeDescEn(String plateCodeDescEn) {
                                this.plateCodeDescEn = plateCodeDescEn;
                            }

                            public String getPlateCodeDescAr() {
                                return plateCodeDescAr;
                            }

                            public void setPlateCodeDescAr(String plateCodeDescAr) {
                                this.plateCodeDescAr = plateCodeDescAr;
                            }

                            public String getPlateCodeDescMapping() {
                                return plateCodeDescMapping;
                            }

                            public void setPlateCodeDescMapping(String plateCodeDescMapping) {
                                this.plateCodeDescMapping = plateCodeDescMapping;
                            }

                            /**
                             * Returns 0 for a missing category code.
                             */
                            public int getPlateCategoryCode() {
                                return plateCategoryCode;
                            }

                            public void setPlateCategoryCode(int plateCategoryCode) {
                                this.plateCategoryCode = plateCategoryCode;
                            }

                            public String getPlateCategoryDescEn() {
                                return plateCategoryDescEn;
                            }

                            public void setPlateCategoryDescEn(String plateCategoryDescEn) {
                                this.plateCategoryDescEn = plateCategoryDescEn;
                            }

                            public String getPlateCategoryDescAr() {
                                return plateCategoryDescAr;
                            }

                            public void setPlateCategoryDescAr(String plateCategoryDescAr) {
                                this.plateCategoryDescAr = plateCategoryDescAr;
                            }

                            /**
                             * Returns the mapping text exactly as sent, or null.
                             */
                            public String getPlateCategoryDescMapping() {
                                return plateCategoryDescMapping;
                            }

                            public void setPlateCategoryDescMapping(String plateCategoryDescMapping) {
                                this.plateCategoryDescMapping = plateCategoryDescMapping;
                            }

                            /**
                             * Returns 0 both for a missing key and for a reported zero.
                             */
                            public int getEmiratesMapping() {
                                return emiratesMapping;
                            }

                            public void setEmiratesMapping(int emiratesMapping) {
                                this.emiratesMapping = emiratesMapping;
                            }
                        }
                    }
                }
            }

        }
    }
}
