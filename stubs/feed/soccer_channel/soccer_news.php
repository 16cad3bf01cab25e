{"news":[
{"name":"U23 Việt Nam thắng đậm trận ra quân","link":"http://newsfeed.example/tin/u23-thang-dam.html","img":"http://newsfeed.example/img/thumb.png"},
{"name":"Tiền đạo số 10 lập cú đúp","link":"http://newsfeed.example/tin/tien-dao-cu-dup.html","img":"http://newsfeed.example/img/thumb.png"},
{"name":"HLV trưởng công bố danh sách","link":"http://newsfeed.example/tin/hlv-danh-sach.html","img":"http://newsfeed.example/img/thumb.png"}
]}
