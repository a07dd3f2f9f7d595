package ae.gov.telvetro.mdubai.microapps.ejari.model;

/**
 * One tenancy contract of the user: kept in the user's data (type 18) or found by their
 * Emirates ID. id is the user data record's id; isMyId marks the contracts found by Emirates ID,
 * which are not in the user's data and can't be deleted.
 */
public class EjariUserDataModel {

    private String nickName;
    private String contractNumber;
    private String dewaPremiseNumber;
    private String address;
    private transient Integer id;
    private transient boolean isMyId;

    public EjariUserDataModel(String nickName, String contractNumber, String dewaPremiseNumber, String address) {
        this.nickName = nickName;
        this.contractNumber = contractNumber;
        this.dewaPremiseNumber = dewaPremiseNumber;
        this.address = address;
    }

    public String getNickName() {
        return nickName;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public String getDewaPremiseNumber() {
        return dewaPremiseNumber;
    }

    public String getAddress() {
        return address;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public boolean isMyId() {
        return isMyId;
    }

    public void setIsMyId(boolean isMyId) {
        this.isMyId = isMyId;
    }
}
